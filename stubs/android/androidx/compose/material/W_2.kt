/*
 * Stand-in for material's ChipKt under its minified name W_2, as the decompiled mock tests' section
 * chips call it: a = Chip(onClick, modifier, enabled, interactionSource, shape, border, colors,
 * leadingIcon, content), then the composer, the changed flags and the default mask (a set bit takes
 * the served function's own default).
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterialApi::class)

package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object W_2 {
    @JvmStatic
    fun a(
        onClick: Any, modifier: Any?, enabled: Boolean, interactionSource: Any?, shape: Any?, border: Any?,
        colors: Any?, leadingIcon: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Chip(
            onClick = onClick as () -> Unit,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 2) || enabled,
            interactionSource = if (isDefault(mask, 3)) null else interactionSource as MutableInteractionSource?,
            shape = if (isDefault(mask, 4) || shape == null) MaterialTheme.shapes.small.copy(CornerSize(percent = 50))
                else shape as Shape,
            border = if (isDefault(mask, 5)) null else border as BorderStroke?,
            colors = if (isDefault(mask, 6) || colors == null) ChipDefaults.chipColors() else colors as ChipColors,
            leadingIcon = if (isDefault(mask, 7) || leadingIcon == null) null else ComposerCalls.slot<@Composable () -> Unit>(leadingIcon),
            content = ComposerCalls.slot<@Composable RowScope.() -> Unit>(content),
        )
    }
}
