/*
 * A no-argument action that opens the redeem flow: it builds a deep-link URI from the card's code
 * and pin and hands it to the navigation helper.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.navigation.NavController
import app.navigation.NavigationHelpers
import app.store.GiftCard

internal class NavigateToRedeemGiftCard(
    private val navController: NavController,
    private val giftCard: GiftCard

) : Function0<Unit> {
    override fun invoke() {
        val giftCardRedemptionUri =
            "tellefen://subscription/gift-card/redeem/" + giftCard.code + "/" + giftCard.pin
        NavigationHelpers.navigateToUriString(navController, giftCardRedemptionUri)
    }
}
