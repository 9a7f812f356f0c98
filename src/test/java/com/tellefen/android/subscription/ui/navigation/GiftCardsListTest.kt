/*
 * Loads the plans and the signed-in buyer's gift cards through two ResultViewModels, the way the
 * gift-card screen builds them. Both use a shared main-dispatcher scope, and the test waits until
 * both states report success. One half-yearly card is issued to this user and one to another
 * buyer, so the list must hold exactly the user's own card, still unredeemed. The scope is
 * cancelled in signOut before the interceptor is restored, so no load outlives the test.
 */
package com.tellefen.android.subscription.ui.navigation

import api.ApiClient
import app.store.GiftCard
import app.store.Product
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.subscription.ui.idleUntil
import com.tellefen.android.subscription.ui.signInTestUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SubscriptionService

/**
 * B1/B2: the plans and the buyer's gift cards, loaded as the gift-card screen's view model loads
 * them (ResultViewModel with LoadOptions(0), read through its state flow).
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardsListTest {
    private val appInterceptor = ApiClient.authInterceptor
    /**
     * SupervisorJob keeps one load's failure from cancelling the other load in the same scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @After
    fun signOut() {
        scope.cancel()
        ApiClient.authInterceptor = appInterceptor
        ApiClient.rebuildClient()
    }

    @Test
    fun plansAndTheBuyersUnusedGiftCardsLoadWithNoRetries() {
        val subscriptions = SubscriptionService()
        val userId = signInTestUser(subscriptions)
        val (mine, _) = subscriptions.issueGiftCard("tellefen_pass_half_yearly", buyer = userId)
        // A card bought by another user, which must not appear in this user's list.
        subscriptions.issueGiftCard("tellefen_pass_half_yearly", buyer = "someone-else")

        // LoadOptions(0): no retries, but the first attempt still runs.
        val products = ResultViewModel<List<Product>>(ResultViewModel.LoadOptions(0)) { _, _ -> EGSubscription.fetchAvailableProducts() }
        val giftCards = ResultViewModel<List<GiftCard>>(ResultViewModel.LoadOptions(0)) { _, _ -> EGSubscription.fetchGiftCards() }
        // Both loads start before the wait, so they run side by side on the main looper.
        products.load(scope)
        giftCards.load(scope)
        idleUntil { products.state.value.isSuccess && giftCards.state.value.isSuccess }

        assertTrue(products.state.value.data!!.any { it.isPremiumPass && it.validityDays > 0 })
        val cards = giftCards.state.value.data!!
        // Only the card issued to this user is listed.
        assertEquals(listOf(mine), cards.map { it.code })
        // A negative redeemedAt marks the card as not yet redeemed.
        assertTrue(cards.single().redeemedAt < 0L)
    }
}
