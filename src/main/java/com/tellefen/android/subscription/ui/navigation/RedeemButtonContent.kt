/*
 * Draws the inside of the redeem button: a V1_2.b indicator while either of its two states is
 * loading, otherwise the word "Redeem". RedeemGiftCardContent passes giftCardHandler.state as
 * redeemState and redeemHandler.state as balanceState. It also disables the button while
 * balanceState is loading.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.material.V1_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.core.ui.UiState
import uistate.UiStates
import composehelpers.D
import composehelpers.L
import composehelpers.a
import composehelpers.s
import composehelpers.w
import composehelpers.y

class RedeemButtonContent(
    private val redeemState: androidx.compose.runtime.State<*>,
    private val balanceState: androidx.compose.runtime.State<*>,
) : Function3<z0_2, j_2, Int, Unit> {
    override fun invoke(rowScope: z0_2, composer: j_2, changed: Int) {
        // Unlike the two-argument bodies, this skip test masks changed with 0x11 and compares
        // against 16.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
            return
        }

        // Either request still running: show a progress indicator instead of the label
        if (UiStates.isLoading(redeemState.value as UiState<*, *>) || UiStates.isLoading(balanceState.value as UiState<*, *>)) {
            // Both values are cast to UiState. One loading state is enough, so a loading lookup
            // with an idle redeemHandler still shows the indicator.
            composer.L(-1889995571)
            // The colour argument is the field a of the value read with composer.y(h0_2.a_5), cast
            // to x_2.
            V1_2.b(
                0.0f,
                0,
                0,
                29,
                (composer.y(h0_2.a_5) as androidx.compose.ui.graphics.x_2).a,
                0L,
                composer,
                null
            )
            composer.D()
        } else {
            // Each branch uses its own L key, and each is matched by composer.D before returning.
            composer.L(77583790)
            R3_2.b(
                "Redeem",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
            composer.D()
        }
    }
}
