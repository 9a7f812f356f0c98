package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** compose-foundation's RoundedCornerShape factories as the decompiled cards and buttons call them. */
object CornerShapes {
    /** Corners of [radius] dp (the Dp arrives as its float). */
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** Corners of [percent] percent of the shorter side. */
    fun rounded(percent: Int): Shape = RoundedCornerShape(percent)
}
