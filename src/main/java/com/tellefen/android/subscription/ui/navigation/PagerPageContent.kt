/*
 * Chooses a pager page's content: page 0 shows the fragment's products page and any other index
 * its gift cards page, both given the same nav controller.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Pager Page Content
 *
 * 1. Products
 * 2. Gift Cards
 */
internal class PagerPageContent(
    private val fragment: PurchaseGiftCardsFragment,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) =
        if (page == 0) {
            fragment.ProductsPage(navController)
        } else {
            fragment.GiftCardsPage(navController)
        }

}
