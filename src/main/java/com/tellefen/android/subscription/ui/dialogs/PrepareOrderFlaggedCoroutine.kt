package com.tellefen.android.subscription.ui.dialogs

import androidx.compose.runtime.MutableIntState
import app.store.Product

/**
 * Prepares the order for [product] with the flag set to true, using the
 * current quantity and the chosen gateway.
 */
internal suspend fun prepareOrderFlagged(
    dialog: ChoosePaymentMethodDialog,
    product: Product,
    gateway: String,
    multiplyDelegate: MutableIntState
) {
    // The quantity is read once here, so later changes to the state do not alter this order.
    val quantity = multiplyDelegate.intValue
    dialog.prepareOrder(product, quantity, true, gateway)
}
