package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** painterResource for the decompiled composables, which hold their composer by hand. */
object PainterResources {
    @Suppress("UNUSED_PARAMETER")
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        composehelpers.ComposerCalls.value(composer) { painterResource(id) }
}
