/*
 * Stand-in for material's CheckboxKt under its minified name T_2, as the decompiled question-type
 * chooser calls it: a = Checkbox(checked, onCheckedChange, modifier, enabled, interactionSource,
 * colors), then the composer, the changed flags and the default mask (a set bit takes the served
 * function's own default).
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object T_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: Any?, modifier: Any?, enabled: Boolean, interactionSource: Any?,
        colors: Any?, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange as ((Boolean) -> Unit)?,
            modifier = if (isDefault(mask, 2)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 3) || enabled,
            interactionSource = if (isDefault(mask, 4)) null else interactionSource as MutableInteractionSource?,
            colors = if (isDefault(mask, 5) || colors == null) CheckboxDefaults.colors() else colors as CheckboxColors,
        )
    }
}
