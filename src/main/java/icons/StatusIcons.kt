package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/** Builds a 24dp filled Material icon from its outline points, once. */
private fun materialIcon(name: String, points: List<Pair<Float, Float>>): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            points.forEachIndexed { i, (x, y) -> if (i == 0) moveTo(x, y) else lineTo(x, y) }
            close()
        }
    }.build()

/** Material's check mark: as [icon] (ImageVector) or [check] (Painter, for Icon(painter = ...)). */
object CheckIcons {
    private val vector by lazy {
        materialIcon("Filled.Check", listOf(9f to 16.17f, 4.83f to 12f, 3.41f to 13.41f, 9f to 19f, 21f to 7f, 19.59f to 5.59f))
    }

    fun icon(): ImageVector = vector

    @Composable
    fun check(): Painter = rememberVectorPainter(vector)
}

/** Material's close cross: as [icon] (ImageVector) or [close] (Painter, for Icon(painter = ...)). */
object CloseIcons {
    private val vector by lazy {
        materialIcon(
            "Filled.Close",
            listOf(
                19f to 6.41f, 17.59f to 5f, 12f to 10.59f, 6.41f to 5f, 5f to 6.41f, 10.59f to 12f,
                5f to 17.59f, 6.41f to 19f, 12f to 13.41f, 17.59f to 19f, 19f to 17.59f, 13.41f to 12f
            )
        )
    }

    fun icon(): ImageVector = vector

    @Composable
    fun close(): Painter = rememberVectorPainter(vector)
}
