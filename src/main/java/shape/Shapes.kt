package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's corner shapes (Material's small 4 dp and medium 8 dp corners, and the circle). */
object Shapes {
    val standard: Shape = RoundedCornerShape(4.dp)
    val defaultShape: Shape get() = standard
    val buttonShape: Shape get() = standard
    val button: Shape get() = standard
    val roundedShape: Shape = RoundedCornerShape(8.dp)
    val circle: Shape = CircleShape

    /** All corners rounded by [radius] dp. */
    @JvmStatic fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    /** The top corners rounded by [topStart] and [topEnd] dp, the bottom ones square. */
    @JvmStatic fun rounded(topStart: Float, topEnd: Float): Shape = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
    @JvmStatic fun roundedCorner(radius: Int): Shape = rounded(radius)
    @JvmStatic fun roundedCorners(radius: Float): Shape = rounded(radius)
}
