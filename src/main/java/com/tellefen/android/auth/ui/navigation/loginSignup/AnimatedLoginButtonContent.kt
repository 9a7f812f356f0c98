package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.animation.u_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.O_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.h_2
import resources.ColorResources
import shapes.CommonShapes

/**
 * Content for an AnimatedVisibility block: a rounded, elevated button in the resolved background
 * color that runs ShowAuthErrorAction for the fragment.
 */
class AnimatedLoginButtonContent(val loginFragment: LoginFragment) : (u_2, j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(AnimatedVisibility: u_2, composer: j_2, changed: Int) {
        val size3 = B0_2.d(h_2.a_2.a, 1.0f)
        val mShape = CommonShapes.rounded
        val mElevation = 2f
        val yourBackgroundColor = ColorResources.colorResource(2131100378, composer)
        composer.L(147343273)
        val fragment = loginFragment
        val changedInstance = composer.k(fragment)
        var onClick = composer.f()
        // The click action is kept in the composer and rebuilt only when the fragment instance
        // changes or nothing is stored yet. Recomposition therefore reuses the same action object.
        if (changedInstance || onClick === j_2.a_2.a) {
            onClick = ShowAuthErrorAction(fragment, 2)
            composer.E(onClick)
        }
        composer.D()
        O_2.b(
            onClick as () -> Unit, size3, mShape, yourBackgroundColor, null,
            mElevation, `ComposableSingletons$ProvideAppLocaleContextKt`.`lambda-1`, composer,
            817889328, 356
        )
    }
}
