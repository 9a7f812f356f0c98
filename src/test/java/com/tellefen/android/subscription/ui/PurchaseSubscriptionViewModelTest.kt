/*
 * Signs a fresh user in against the stub server, builds the plans view model on the main
 * dispatcher and loads its products, then checks that the yearly pass is offered. It then passes
 * checkPurchase a Play purchase built from JSON whose random token the server has never seen. The
 * test expects the refusal as the latest toast and a subscription state of false. The @After hook
 * restores the app's own auth interceptor so later tests in this JVM don't send this user's bearer
 * token.
 */
package com.tellefen.android.subscription.ui

import api.ApiClient
import com.android.billingclient.api.Purchase
import com.tellefen.android.core.services.subscription.EGSubscription
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.SubscriptionService
import java.util.UUID

/** B1: the plans screen's view model against the server, with Play Billing that never connects here. */
@RunWith(RobolectricTestRunner::class)
class PurchaseSubscriptionViewModelTest {
    /**
     * Read when the test instance is built, before signInTestUser replaces it, so signOut can put
     * it back.
     */
    private val appInterceptor = ApiClient.authInterceptor

    @After
    fun signOut() {
        ApiClient.authInterceptor = appInterceptor
        // Rebuilt after the swap, as signInTestUser also does, so the client uses the restored
        // interceptor.
        ApiClient.rebuildClient()
    }

    @Test
    fun plansLoadAndAPlayPurchaseTheServerDoesNotKnowLeavesTheUserUnpaid() {
        signInTestUser(SubscriptionService())
        val viewModel = onMain { PurchaseSubscriptionViewModel() }
        // Joining the load inside onMain keeps the main looper running until the load ends, so
        // productsFlow already holds the plans on the next line.
        onMain { viewModel.products.launchLoad(GlobalScope).join() }
        val plans = viewModel.productsFlow.value.data!!
        assertTrue(plans.any { it.productId == "tellefen_pass_yearly" })

        // The random purchase token makes every run's purchase one the server cannot know.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.tellefen.app","productId":"tellefen_pass_yearly",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"gp-${UUID.randomUUID()}","acknowledged":false}""",
            "sig"
        )
        onMain { viewModel.checkPurchase(listOf(purchase)) }
        // The server refuses the unknown purchase; the refusal is shown and no pass is granted.
        assertEquals("Unknown Google Play purchase", ShadowToast.getTextOfLatestToast())
        // The !! fails the test if checkPurchase left the subscription state unset.
        assertFalse(EGSubscription.isSubscribed.value!!)
    }
}
