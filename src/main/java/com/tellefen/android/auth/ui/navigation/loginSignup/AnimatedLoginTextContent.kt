/*
 * Shows a full-width, rounded Card with elevation 2 whose content slot is
 * LoginSignupComposables.loginGoogleButton. Its click handler is a LoginFragmentAction of kind 2,
 * bound to the held LoginFragment. The handler is kept in the composer's remembered slot and
 * recreated only when the fragment instance changes or the slot is still empty.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.animation.u_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2
import shapes.CommonShapes

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class AnimatedLoginTextContent(val loginFragment: LoginFragment) : (u_2, j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(AnimatedVisibility: u_2, composer: j_2, changed: Int) {
        val size3 = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f)
        val mShape = CommonShapes.rounded
        val mElevation = 2f
        // The group key differs from the other card content's key, so the two remembered handlers
        // occupy separate slots.
        composer.startReplaceGroup(147395981)
        val fragment = loginFragment
        val changedInstance = composer.changed(fragment)
        var onClick = composer.rememberedValue()
        if (changedInstance || onClick === androidx.compose.runtime.Composer.Empty) {
            onClick = LoginFragmentAction(fragment, 2)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        // No backgroundColor is passed, so the Card uses its default background.
        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Card(onClick = onClick as () -> Unit, modifier = size3, shape = mShape, elevation = androidx.compose.ui.unit.Dp((mElevation).toFloat()), content = composehelpers.ComposerCalls.slot(LoginSignupComposables.loginGoogleButton)) }
    }
}
