/*
 * Renders one row of a lazy list: the row index picks a product from `items`, and that product
 * goes to `renderPlans` together with `extraProducts` and the current values of three `State`
 * holders. Reading each `.value` during composition makes the row recompose when that state
 * changes.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.store.Product

class SubscriptionItemsContent(
    private val items: List<Product>,
    private val extraProducts: List<Product>,
    private val navControllerDelegate: State<NavController>,
    private val fmDelegate: State<FragmentManager>,
    private val isSubsBadgeEnabledDelegate: State<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItem: LazyItemScope, index: Int) {
        // The index must be within `items`; the list that registers this content decides the item
        // count.
        val product = items[index]
        PurchaseSubscriptionFragment.composables.renderPlans(
            extraProducts,
            product,
            fmDelegate.value,
            navControllerDelegate.value,
            isSubsBadgeEnabledDelegate.value
        )
    }
}
