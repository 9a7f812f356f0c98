package com.tellefen.app.common

import androidx.compose.foundation.lazy.grid.t_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.tellefen.android.subscription.ui.components.SubscriptionComponents
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w

/**
 * Subscription banner whose click opens the plans deep link through NavigationAction type 0, with
 * LoginPromptContent as its inner content.
 */
class SubscriptionItem(val navController: NavController) : Function3<t_2, Composer, Int, Unit> {
    override fun invoke(scope: t_2, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            composer.L(637203795)
            val navController2 = navController
            val keyChanged = composer.k(navController2)
            var onClick = composer.f()
            // The action is rebuilt only when k() reports a changed controller or the slot holds
            // Composer.a_2.a. The same navController2 also feeds LoginPromptContent.
            if (keyChanged || onClick == Composer.a_2.a) {
                onClick = NavigationAction(navController2, 0)
                composer.E(onClick)
            }
            val clickAction = onClick as Function0<Unit>
            composer.D()
            SubscriptionComponents.banner(
                null, 0.0F, false, clickAction, androidx.compose.runtime.internal.b_2.c(
                    2111297088,
                    LoginPromptContent(navController2),
                    composer
                ), composer, 24576, 7
            )
        }
    }
}
