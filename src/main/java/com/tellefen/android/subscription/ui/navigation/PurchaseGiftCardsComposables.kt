package com.tellefen.android.subscription.ui.navigation

/**
 * The headers of the gift-card products list ([PurchaseGiftCardsListBuilder]): the Premium Pass and
 * the extras headers the plans page draws above the same two lists ([NavigationComposables]).
 */
object PurchaseGiftCardsComposables {
    val plansHeader get() = NavigationComposables.passHeaderItem
    val extrasHeader get() = NavigationComposables.extrasHeaderItem
}
