package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Colour arithmetic on packed Compose colour values. */
object ColorUtils {
    /** Relative luminance (0 black .. 1 white) of the packed colour [color]. */
    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()
}
