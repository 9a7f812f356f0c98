/*
 * Hands a redeem-result state to an animated-visibility slot. Each invoke passes B0_2.d(Modifier,
 * 1.0f) and a PlansScreenContent, wrapped by b_2.c under key 2010540291, to O_2.a.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.B0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q0_2
import androidx.compose.ui.Modifier
import billing.GiftCardRedeemResponse
import com.tellefen.android.core.ui.UiState

class AnimatedPlansContent(
    val state: androidx.compose.runtime.State<UiState<GiftCardRedeemResponse?, Throwable>>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // A new PlansScreenContent is created on every invoke. It holds the State object rather
        // than its value, so it reads whatever value is current when it runs.
        androidx.compose.material.O_2.a(B0_2.d(Modifier, 1.0f), null, 0L, null, 0.0f,
            androidx.compose.runtime.internal.b_2.c(2010540291, PlansScreenContent(state), composer), composer, 1572870, 62)
    }
}
