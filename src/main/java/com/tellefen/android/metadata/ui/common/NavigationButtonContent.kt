/*
 * Draws an icon button whose click runs NavigationAction with code 0 on the held navigation
 * controller, reusing one stored action object across recompositions.
 */
package com.tellefen.android.metadata.ui.common

import androidx.compose.material.A1_2
import androidx.compose.runtime.j_2
import androidx.navigation.i
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a_2
import composehelpers.a

/**
 * Icon button that runs [NavigationAction] for the given nav controller.
 */
class NavigationButtonContent(
    @JvmField val navController: i
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.s() returns true, the body is
        // skipped and composer.w() is called instead.
        if (((changed and 3) xor 2) == 0 && composer.s()) {
            composer.w()
        } else {
            composer.L(-253070196)
            val changedController = composer.k(navController)
            var onClick = composer.f()
            // A new action is created and stored only when navController changed or nothing has
            // been stored yet; otherwise the button keeps the same click object.
            if (changedController || onClick === j_2.a_2.a) {
                onClick = NavigationAction(navController, 0)
                composer.E(onClick)
            }
            composer.D()
            // The icon content drawn inside the button comes from
            // ChaptersComposables.navigateUpLambda.
            A1_2.a(onClick as Function0<Unit>, null, false, null, ChaptersComposables.navigateUpLambda, composer, 24576, 14)
        }
    }
}
