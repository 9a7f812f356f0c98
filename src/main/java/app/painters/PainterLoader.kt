package app.painters

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import composehelpers.ComposerCalls

/** Painters of drawable resources for the decompiled composables (which pass their composer). */
object PainterLoader {
    /** The drawable [id] as a painter; id 0 (no resource, e.g. an app without an icon) draws nothing. */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Painter =
        if (id == 0) ColorPainter(Color.Transparent)
        else ComposerCalls.value(composer) { androidx.compose.ui.res.painterResource(id) }
}
