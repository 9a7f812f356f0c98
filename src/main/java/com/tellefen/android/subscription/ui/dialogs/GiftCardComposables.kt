package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Holder for the fixed composable lambdas of the Gift Card dialog.
 */
internal object GiftCardComposables {

    /**
     * Title text in the top app bar - "Buy Gift Card".
     */
    val BuyGiftCardTitleLambda: @Composable () -> Unit = {
        Text("Buy Gift Card")
    }

    /**
     * Button label - "Proceed to Payment".
     */
    val ProceedToPaymentButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Proceed to Payment")
    }
}
