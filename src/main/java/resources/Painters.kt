package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import composehelpers.ComposerCalls

/** The painter of drawable [id], read in the calling composition (the decompiled painterResource call). */
@Suppress("UNUSED_PARAMETER")
fun loadPainter(id: Int, composer: Composer, changed: Int): Painter =
    ComposerCalls.value(composer) { painterResource(id) }
