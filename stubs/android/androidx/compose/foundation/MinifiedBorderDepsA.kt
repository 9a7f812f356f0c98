/*
 * Stand-in for foundation's BorderStrokeKt under its minified name k_2, as the decompiled option
 * cards call it: b(width, color) = BorderStroke(width.dp, color) (the Dp arrives as its float).
 */
package androidx.compose.foundation

import androidx.compose.ui.unit.dp
import composehelpers.DecompiledArgs.color

object k_2 {
    @JvmStatic
    fun b(width: Float, color: Any?): BorderStroke = BorderStroke(width.dp, color(color))
}
