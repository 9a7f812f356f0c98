/*
 * Builds the 24 by 24 forward-arrow ImageVector on first read and caches it for later reads, and
 * imageVector() returns the same property; autoMirror lets it flip in right-to-left layouts.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object ArrowForwardIcon {

    /** [arrowForward], in the form some screens call it. */
    fun imageVector(): ImageVector = arrowForward

    /**
     * Null until the first read of arrowForward stores the built icon.
     */
    private var arrowForwardCache: ImageVector? = null

    val arrowForward: ImageVector
        get() {
            return arrowForwardCache ?: ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowForward",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            ).apply {
                // One filled outline: a shaft from x 4 to 16.17 between y 11 and 13, with the tip
                // at (20, 12) joined to (12, 4) and (12, 20).
                path(fill = SolidColor(Color.Black)) {
                    moveTo(12f, 4f)
                    lineToRelative(-1.41f, 1.41f)
                    lineTo(16.17f, 11f)
                    horizontalLineTo(4f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(12.17f)
                    lineToRelative(-5.58f, 5.59f)
                    lineTo(12f, 20f)
                    lineToRelative(8f, -8f)
                    close()
                }
            }.build().also { arrowForwardCache = it }
        }
}
