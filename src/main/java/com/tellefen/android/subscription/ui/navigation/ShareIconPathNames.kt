package com.tellefen.android.subscription.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/*
 * The vector path builder's members the gift-card list's hand-built share icon
 * (NavigationComposableSingletons.shareIcon, material-icons' own path for Filled.Share) calls
 * under their shrunk names.
 */

/** PathBuilder.moveTo. */
internal fun PathBuilder.h(x: Float, y: Float): PathBuilder = moveTo(x, y)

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

/** PathBuilder.reflectiveCurveToRelative. */
internal fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder =
    reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

/** PathBuilder.close. */
internal fun PathBuilder.a(): PathBuilder = close()

/** The path built so far (PathBuilder.nodes). */
internal val PathBuilder.a: List<PathNode> get() = nodes

/** ImageVector.Builder.build. */
internal fun ImageVector.Builder.b(): ImageVector = build()
