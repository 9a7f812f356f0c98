package composehelpers

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/*
 * Members of served types as the decompiled splash content (app.common.AuthScreenContent) reads
 * them under minified names: `b0.e_2` is Dp.
 */

/** Dp's value in dp. */
val Dp.a: Float get() = value

/** Whether two dp values are equal (Dp.equals on the unboxed values). */
fun Dp.Companion.a(first: Float, second: Float): Boolean = first == second

/** Material typography's h5 (the static order h1 a ... h6 f, subtitle1 g, ..., caption l). */
val Typography.e: TextStyle get() = h5
