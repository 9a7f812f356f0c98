/*
 * Builds the 24 by 24 right-chevron ImageVector on first read and caches it, so later reads reuse
 * the instance; autoMirror lets it flip in right-to-left layouts.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object KeyboardArrowRightIcon {

    private var keyboardArrowRightCache: ImageVector? = null

    val keyboardArrowRight: ImageVector
        get() {
            return keyboardArrowRightCache ?: ImageVector.Builder(
                name = "AutoMirrored.Filled.KeyboardArrowRight",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            ).apply {
                // A closed chevron about 1.41 units thick: the inner edge bends at (13.17, 12),
                // the outer point is (16, 12), and the arms end between x 8.59 and 10.
                path(fill = SolidColor(Color.Black)) {
                    moveTo(8.59f, 16.59f)
                    lineTo(13.17f, 12f)
                    lineTo(8.59f, 7.41f)
                    lineTo(10f, 6f)
                    lineToRelative(6f, 6f)
                    lineToRelative(-6f, 6f)
                    lineToRelative(-1.41f, -1.41f)
                    close()
                }
            }.build().also { keyboardArrowRightCache = it }
        }
}
