/*
 * Renders a full-width, rounded Card with elevation 2 and a background color read from a resource
 * ID. Its content slot is a login button composable from LoginSignupComposables. Its click handler
 * is a LoginFragmentActions of kind 2, bound to the held LoginFragment. An instance is passed as a
 * content lambda that takes the AnimatedVisibility scope, the composer and the changed bits. The
 * handler is cached in the composer's remembered slot, so recompositions reuse one callback
 * object. It is rebuilt only when composer.changed reports a different fragment or nothing has
 * been remembered yet.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.animation.u_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2
import resources.ColorResources
import shapes.CommonShapes

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class AnimatedLoginButtonContent(val loginFragment: LoginFragment) : (u_2, j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(AnimatedVisibility: u_2, composer: j_2, changed: Int) {
        val size3 = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f)
        val mShape = CommonShapes.rounded
        val mElevation = 2f
        val yourBackgroundColor = ColorResources.colorResource(2131100378, composer)
        // The fixed-key replace group brackets the remembered-value lookup so the cached handler
        // has a stable slot; startReplaceGroup and endReplaceGroup must stay paired or the
        // composer's group structure breaks.
        composer.startReplaceGroup(147343273)
        val fragment = loginFragment
        val changedInstance = composer.changed(fragment)
        var onClick = composer.rememberedValue()
        // Composer.Empty means no value is stored yet, which is the case on first composition.
        if (changedInstance || onClick === androidx.compose.runtime.Composer.Empty) {
            onClick = LoginFragmentActions(fragment, 2)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        // The unchecked cast only succeeds if the remembered object is a zero-argument function;
        // the Float elevation 2f is wrapped as a Dp of 2.
        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Card(onClick = onClick as () -> Unit, modifier = size3, shape = mShape, backgroundColor = composehelpers.ComposerCalls.color(yourBackgroundColor), elevation = androidx.compose.ui.unit.Dp((mElevation).toFloat()), content = composehelpers.ComposerCalls.slot(LoginSignupComposables.loginTrueCallerButton)) }
    }
}
