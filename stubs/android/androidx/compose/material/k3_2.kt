/*
 * Stand-in for material's SwitchKt under its minified name k3_2: a = Switch(checked,
 * onCheckedChange, modifier, enabled, interactionSource, colors) followed by the composer, the
 * changed flags and the default mask. Mask bits follow the served parameter order (checked 0,
 * onCheckedChange 1, modifier 2, enabled 3, interactionSource 4, colors 5); a set bit takes the
 * served default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object k3_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Any?, enabled: Boolean,
        interactionSource: Any?, colors: Any?, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = if (isDefault(mask, 2)) Modifier else modifier(modifier),
            enabled = if (isDefault(mask, 3)) true else enabled,
            interactionSource = if (isDefault(mask, 4)) null else interactionSource as MutableInteractionSource?,
            colors = if (isDefault(mask, 5) || colors == null) SwitchDefaults.colors() else colors as SwitchColors,
        )
    }
}
