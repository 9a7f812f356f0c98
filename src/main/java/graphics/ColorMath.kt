package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Colour arithmetic of the themed cards. */
object ColorMath {
    /** The relative luminance of [color], 0 (black) to 1 (white). */
    fun luminance(color: Color): Float = color.luminance()
}
