package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import composehelpers.DecompiledArgs.isDefault

/*
 * The vector builder's members and the colour the navigation bar's hand-built search icon
 * (NavigationBarIcons) reads under their shrunk names (material-icons' own path for Filled.Search).
 */

/** PathBuilder.moveTo. */
internal fun PathBuilder.h(x: Float, y: Float): PathBuilder = moveTo(x, y)

/** PathBuilder.horizontalLineToRelative. */
internal fun PathBuilder.e(dx: Float): PathBuilder = horizontalLineToRelative(dx)

/** PathBuilder.verticalLineToRelative. */
internal fun PathBuilder.l(dy: Float): PathBuilder = verticalLineToRelative(dy)

/** PathBuilder.lineTo. */
internal fun PathBuilder.f(x: Float, y: Float): PathBuilder = lineTo(x, y)

/** PathBuilder.lineToRelative. */
internal fun PathBuilder.g(dx: Float, dy: Float): PathBuilder = lineToRelative(dx, dy)

/** PathBuilder.curveTo. */
internal fun PathBuilder.b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder =
    curveTo(x1, y1, x2, y2, x3, y3)

/** PathBuilder.curveToRelative. */
internal fun PathBuilder.c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

/** PathBuilder.reflectiveCurveTo. */
internal fun PathBuilder.i(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = reflectiveCurveTo(x1, y1, x2, y2)

/** PathBuilder.close. */
internal fun PathBuilder.a(): PathBuilder = close()

/** The path built so far (PathBuilder.nodes). */
internal val PathBuilder.a: List<PathNode> get() = nodes

/** Color.Black's value, the material icons' fill. */
internal val Color.Companion.b: Long get() = Color.Black.value.toLong()

/** ImageVector.Builder.build. */
internal fun ImageVector.Builder.b(): ImageVector = build()

/** ImageVector.Builder under its shrunk name: its constructor and its addPath. */
internal val ImageVector.Companion.a_2: ImageVectorBuilderCalls get() = ImageVectorBuilderCalls

internal object ImageVectorBuilderCalls {
    /**
     * ImageVector.Builder(name, width, height, viewport width, viewport height, tint, blend mode,
     * auto-mirror) with the compiled defaults mask: the tint takes the builder's default when its
     * bit (5) is set and is the given colour otherwise; the blend mode stays the builder's own
     * (SrcIn), which the icons leave at its default (bit 6).
     */
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (isDefault(mask, 5)) Color.Unspecified else Color(tintColor.toULong()),
        autoMirror = autoMirror,
    )

    /** ImageVector.Builder.addPath with a fill and the path's other defaults. */
    fun a(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(pathData, fill = fill)
}
