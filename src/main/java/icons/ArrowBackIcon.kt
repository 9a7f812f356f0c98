/*
 * Builds the 24 by 24 back-arrow ImageVector on first read and caches it, so later reads return
 * the same instance; autoMirror lets it flip in right-to-left layouts.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object ArrowBackIcon {

    private var arrowBackCache: ImageVector? = null

    val arrowBack: ImageVector
        get() {
            return arrowBackCache ?: ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBack",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            ).apply {
                // One filled outline: a shaft two units tall runs from x 20 to 7.83 around y 12,
                // and the arrow tip at (4, 12) is joined to (12, 4) and (12, 20).
                path(fill = SolidColor(Color.Black)) {
                    moveTo(20f, 11f)
                    horizontalLineTo(7.83f)
                    lineToRelative(5.59f, -5.59f)
                    lineTo(12f, 4f)
                    lineToRelative(-8f, 8f)
                    lineToRelative(8f, 8f)
                    lineToRelative(1.41f, -1.41f)
                    lineTo(7.83f, 13f)
                    horizontalLineTo(20f)
                    verticalLineToRelative(-2f)
                    close()
                }
            }.build().also { arrowBackCache = it }
        }
}
