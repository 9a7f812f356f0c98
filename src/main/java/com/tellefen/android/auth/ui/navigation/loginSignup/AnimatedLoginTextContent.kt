package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.animation.u_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.O_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2
import shapes.CommonShapes

/**
 * Same layout as AnimatedLoginButtonContent, but it passes 0L instead of a resolved color and runs
 * LoginGoogleAction on click.
 */
class AnimatedLoginTextContent(val loginFragment: LoginFragment) : (u_2, j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(AnimatedVisibility: u_2, composer: j_2, changed: Int) {
        val size3 = B0_2.d(h_2.a_2.a, 1.0f)
        val mShape = CommonShapes.rounded
        val mElevation = 2f
        composer.L(147395981)
        val fragment = loginFragment
        val changedInstance = composer.k(fragment)
        var onClick = composer.f()
        // A new action is built only when the fragment changes or the slot is still empty.
        // Otherwise the stored one is reused.
        if (changedInstance || onClick === j_2.a_2.a) {
            onClick = LoginGoogleAction(fragment, 2)
            composer.E(onClick)
        }
        composer.D()
        O_2.b(
            onClick as () -> Unit, size3, mShape, 0L, null,
            mElevation, `ComposableSingletons$ProvideAppLocaleContextKt`.`lambda-2`, composer,
            817889328, 372
        )
    }
}
