/*
 * Stand-in for material's RadioButtonKt under its minified name a2_2, as the decompiled chapter
 * sort options (SortOptionsContent) call it: a = RadioButton(selected, onClick, modifier, enabled,
 * interactionSource, colors), then the composer, the changed flags and the default mask. A
 * parameter whose mask bit is set takes the served RadioButton's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object a2_2 {
    @JvmStatic
    fun a(
        selected: Boolean, onClick: Function0<*>?, modifier: Any?, enabled: Boolean,
        interactionSource: Any?, colors: Any?, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        RadioButton(
            selected = selected,
            onClick = onClick?.let { { it.invoke(); Unit } },
            modifier = if (isDefault(mask, 2)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 3) || enabled,
            interactionSource = if (isDefault(mask, 4)) null else interactionSource as MutableInteractionSource?,
            colors = if (isDefault(mask, 5) || colors == null) RadioButtonDefaults.colors() else colors as RadioButtonColors,
        )
    }
}
