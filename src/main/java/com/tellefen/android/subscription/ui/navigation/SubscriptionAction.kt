package com.tellefen.android.subscription.ui.navigation

import androidx.lifecycle.viewModelScope

/** The gift-card screen's actions, by [kind]: 1 loads the bought gift cards again (its error panel's retry). */
class SubscriptionAction(val fragment: PurchaseGiftCardsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> fragment.viewModel.let { it.mGiftCards.load(it.viewModelScope) }
            else -> throw IllegalArgumentException("No gift-card action of kind $kind")
        }
    }
}
