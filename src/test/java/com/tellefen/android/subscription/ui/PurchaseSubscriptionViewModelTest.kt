package com.tellefen.android.subscription.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import api.ApiClient
import com.android.billingclient.api.Purchase
import com.tellefen.android.core.services.subscription.EGSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.SessionHolder
import stubserver.SubscriptionService
import testsupport.Backend
import java.util.UUID

/** B1: the plans screen's view model against the server, with Play Billing that never connects here. */
@RunWith(RobolectricTestRunner::class)
class PurchaseSubscriptionViewModelTest {
    private val appInterceptor = ApiClient.authInterceptor

    @After
    fun signOut() {
        ApiClient.authInterceptor = appInterceptor
        ApiClient.rebuildClient()
    }

    @Test
    fun plansLoadAndAPlayPurchaseTheServerDoesNotKnowLeavesTheUserUnpaid() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ApiClient.appContext = context
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val server = Backend.start().register(SubscriptionService())
        val userId = "u-" + UUID.randomUUID()
        val token = "t-" + UUID.randomUUID()
        server.state.sessions[token] = userId
        SessionHolder.user = null
        context.getSharedPreferences("core.auth", 0).edit()
            .putString("user.data", """{"id":"$userId","name":"Asha","email":"asha@example.com"}""").commit()
        ApiClient.authInterceptor = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        ApiClient.rebuildClient()

        context.getSharedPreferences("core.exam", 0).edit().putString("user.currency", "in").commit()
        config.ExamConfig.cachedCurrency = "_not-initialized"
        val viewModel = main { PurchaseSubscriptionViewModel() }
        main { viewModel.products.launchLoad(GlobalScope).join() }
        val plans = viewModel.productsFlow.value.data!!
        assertEquals(true, plans.any { it.productId == "tellefen_pass_yearly" })
        // Play Billing did not answer, so no plan carries store details.
        assertNull(plans.firstNotNullOfOrNull { it.metadata })

        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.tellefen.app","productId":"tellefen_pass_yearly",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"gp-${UUID.randomUUID()}","acknowledged":false}""",
            "sig"
        )
        main { viewModel.checkPurchase(listOf(purchase)) }
        // The server refuses the unknown purchase; the refusal is shown and no pass is granted.
        assertEquals("Unknown Google Play purchase", ShadowToast.getTextOfLatestToast())
        assertFalse(EGSubscription.isSubscribed.value!!)
    }

    private fun <T> main(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val result = GlobalScope.async(Dispatchers.Main) { block() }
        val deadline = System.currentTimeMillis() + 15_000
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
            check(System.currentTimeMillis() < deadline) { "timed out" }
        }
        return runBlocking { result.await() }
    }
}
