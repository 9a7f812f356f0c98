/*
 * Stand-ins for foundation's BackgroundKt (h_2) and ClickableKt (z_2) under their minified names:
 * h_2.b(modifier, color, shape) = background(color, shape), h_2.a(modifier, brush, shape) =
 * background(brush, shape); z_2.b(modifier, enabled, onClickLabel, onClick, mask) = clickable, a
 * set mask bit (1 enabled, 2 the label, 4 the role) taking clickable's own default.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object h_2 {
    @JvmStatic
    fun b(modifier: Any?, color: Any?, shape: Shape): Modifier = modifier(modifier).background(color(color), shape)

    @JvmStatic
    fun a(modifier: Any?, brush: Brush, shape: Shape): Modifier = modifier(modifier).background(brush, shape)
}

object z_2 {
    @JvmStatic
    fun b(modifier: Any?, enabled: Boolean, onClickLabel: String?, onClick: Any, mask: Int): Modifier =
        modifier(modifier).clickable(
            enabled = isDefault(mask, 0) || enabled,
            onClickLabel = if (isDefault(mask, 1)) null else onClickLabel,
            onClick = onClick as () -> Unit,
        )
}
