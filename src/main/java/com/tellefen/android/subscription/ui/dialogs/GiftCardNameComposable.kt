package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Content lambda showing the gift card's description, or an empty text when there is none.
 */
class GiftCardNameComposable(
    val dialog: GiftCardPaymentDialog
) {

    @Composable
    operator fun invoke() {
        // Falls back to an empty string when there is no gift card or no description.
        val giftCardName = dialog.giftCard?.description ?: ""

        Text(giftCardName)
    }
}
