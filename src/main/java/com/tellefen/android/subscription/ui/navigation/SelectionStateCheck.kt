/*
 * A predicate over a product and the current UI state whose test is picked by branch. Branch 0
 * asks whether the state's subscription has this product's id, and any other value asks whether
 * the state holds enough data for this kind of product.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.runtime.MutableState
import billing.Subscription
import com.tellefen.android.core.ui.UiState
import app.store.Product

class SelectionStateCheck(
    val state: Product,
    val valueState: MutableState<UiState<Subscription, *>?>,
    val branch: Int
) : () -> Boolean {
    override fun invoke(): Boolean = when (this.branch) {
        0 -> {
            // A null state or null data yields a null subscription, so the comparison fails unless
            // the product's id is null too.
            val subscription: Subscription? = valueState.value?.data
            state.productId == subscription?.productId
        }
        else -> {
            // Subscriptions need a product id, other products need at least one item
            if (state.isSubscription) {
                valueState.value?.data?.productId != null
            } else {
                !valueState.value?.data?.items.isNullOrEmpty()
            }
        }
    }
}
