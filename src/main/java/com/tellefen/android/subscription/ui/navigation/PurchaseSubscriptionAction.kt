package com.tellefen.android.subscription.ui.navigation

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

/**
 * The plans page's actions on its [fragment], by [kind]: 0 gives the page's nav controller, 1
 * loads the plans again (the retry button).
 */
class PurchaseSubscriptionAction(private val fragment: PurchaseSubscriptionFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.findNavController()
        else -> fragment.viewModel.products.launchLoad(fragment.viewModel.viewModelScope)
    }
}
