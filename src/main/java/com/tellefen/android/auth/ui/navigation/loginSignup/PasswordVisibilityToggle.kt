/*
 * Builds an IconButton that flips the held Boolean through LoginUiStateReader kind 0 and shows a
 * PasswordVisibilityIcon. The icon's description says Hide or Show password to match the current
 * value. The click handler is remembered and rebuilt only when a different state instance is
 * passed.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2

class PasswordVisibilityToggle(val visible: q0_2<Boolean>) : (j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // Composition is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val visible = this.visible
            // The description is fixed at composition time, so a flip updates it only after
            // recomposition.
            val description = if (visible.value) "Hide password" else "Show password"
            composer.startReplaceGroup(147529379)
            val changedState = composer.changedInstance(visible)
            var onToggle = composer.rememberedValue()
            if (changedState || onToggle === androidx.compose.runtime.Composer.Empty) {
                onToggle = LoginUiStateReader(visible, 0)
                composer.updateRememberedValue(onToggle)
            }
            composer.endReplaceGroup()
            // The icon gets the same state object, so it chooses its drawable from the same value
            // the button toggles.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.IconButton(onClick = onToggle as () -> Unit, content = composehelpers.ComposerCalls.slot(composehelpers.ComposerCalls.lambda(composer, -235913049, PasswordVisibilityIcon(visible, description)))) }
        }
    }
}
