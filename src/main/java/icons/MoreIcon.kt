package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The "more" icon (three vertical dots, Material's MoreVert), built once on first [get]. */
object MoreIcon {
    private var cache: ImageVector? = null

    fun get(): ImageVector = cache ?: ImageVector.Builder(
        name = "Filled.MoreVert",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            for (y in listOf(6f, 12f, 18f)) {
                // A dot of radius 2 centred at (12, y), drawn as two half arcs.
                moveTo(12f, y - 2f)
                arcToRelative(2f, 2f, 0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = 0f, dy1 = 4f)
                arcToRelative(2f, 2f, 0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = 0f, dy1 = -4f)
                close()
            }
        }
    }.build().also { cache = it }
}
