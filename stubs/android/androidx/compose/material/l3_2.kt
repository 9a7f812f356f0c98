/*
 * Stand-in for material's TabKt under its minified name l3_2, as the decompiled tab rows call it:
 * a = Tab(selected, onClick, modifier, enabled, text, icon, interactionSource,
 * selectedContentColor, unselectedContentColor) with the composer, the changed flags and the
 * default mask (bit n for the n-th parameter); a set bit takes the served Tab's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object l3_2 {
    @JvmStatic
    fun a(
        selected: Boolean, onClick: () -> Any?, modifier: Any?, enabled: Boolean, text: Any?, icon: Any?,
        interactionSource: Any?, selectedContentColor: Any?, unselectedContentColor: Any?,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val selectedColor = if (isDefault(mask, 7)) LocalContentColor.current else color(selectedContentColor)
        Tab(
            selected = selected,
            onClick = { onClick() },
            modifier = if (isDefault(mask, 2)) androidx.compose.ui.Modifier else modifier(modifier),
            enabled = isDefault(mask, 3) || enabled,
            text = if (isDefault(mask, 4) || text == null) null else ComposerCalls.slot<@Composable () -> Unit>(text),
            icon = if (isDefault(mask, 5) || icon == null) null else ComposerCalls.slot<@Composable () -> Unit>(icon),
            interactionSource = if (isDefault(mask, 6)) null else interactionSource as MutableInteractionSource?,
            selectedContentColor = selectedColor,
            unselectedContentColor = if (isDefault(mask, 8)) selectedColor.copy(alpha = ContentAlpha.medium)
                else color(unselectedContentColor),
        )
    }
}
