/*
 * Stand-in for compose-ui's ShadowKt under its minified name k_2: b = Modifier.shadow(elevation,
 * shape, clip, ambientColor, spotColor) with the default mask after the clip flag (bit 2 clip,
 * 3 ambient colour, 4 spot colour); a set bit takes shadow's own default.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object k_2 {
    @JvmStatic
    fun b(modifier: Any?, elevation: Float, shape: Shape, clip: Boolean, mask: Int): Modifier =
        modifier(modifier).shadow(
            elevation = Dp(elevation),
            shape = shape,
            clip = if (isDefault(mask, 2)) elevation > 0f else clip,
        )
}
