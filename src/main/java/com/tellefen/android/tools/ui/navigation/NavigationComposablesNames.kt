package com.tellefen.android.tools.ui.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/*
 * The vector path builder's members and the colour the task screen's hand-built menu icon reads
 * under their shrunk names (material-icons' own path for Filled.Menu).
 */

/** PathBuilder.moveTo. */
internal fun PathBuilder.h(x: Float, y: Float): PathBuilder = moveTo(x, y)

/** PathBuilder.horizontalLineToRelative. */
internal fun PathBuilder.e(dx: Float): PathBuilder = horizontalLineToRelative(dx)

/** PathBuilder.verticalLineToRelative. */
internal fun PathBuilder.l(dy: Float): PathBuilder = verticalLineToRelative(dy)

/** PathBuilder.lineTo. */
internal fun PathBuilder.f(x: Float, y: Float): PathBuilder = lineTo(x, y)

/** PathBuilder.close. */
internal fun PathBuilder.a(): PathBuilder = close()

/** The path built so far (PathBuilder.nodes). */
internal val PathBuilder.a: List<PathNode> get() = nodes

/** Color.Black, the material icons' fill. */
internal val Color.Companion.b: Color get() = Color.Black
