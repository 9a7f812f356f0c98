package com.tellefen.android.core.services.subscription

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import api.ApiClient
import billing.CreatePaymentLinkResponse
import billing.CreateSubscriptionOrder
import billing.GiftCardRedeemRequest
import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionHolder
import stubserver.SubscriptionService
import testsupport.Backend
import java.util.UUID

/** The pass gate's source (K3), gift-card redeeming (B3, C13) and Play acknowledgement (K4). */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val subscriptions = SubscriptionService()
    private lateinit var userId: String
    private val appInterceptor = ApiClient.authInterceptor

    @Before
    fun signIn() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ApiClient.appContext = context
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val server = Backend.start().register(subscriptions)
        // A signed-in user: the user the auth service caches, and the session the client sends.
        userId = "u-" + UUID.randomUUID()
        val token = "t-" + UUID.randomUUID()
        server.state.sessions[token] = userId
        SessionHolder.user = null
        context.getSharedPreferences("core.auth", 0).edit()
            .putString("user.data", """{"id":"$userId","name":"Asha","email":"asha@example.com"}""").commit()
        ApiClient.authInterceptor = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        ApiClient.rebuildClient()
    }

    @After
    fun signOut() {
        ApiClient.authInterceptor = appInterceptor
        ApiClient.rebuildClient()
    }

    @Test
    fun redeemingAnIssuedGiftCardSubscribesTheUser() {
        main { EGSubscription.syncSubscription(true) }
        assertFalse(EGSubscription.isSubscribed.value!!)
        assertEquals("not-subscribed", (EGSubscription.subscriptionStatus.value!!.error as ServiceException).code)

        val (code, pin) = subscriptions.issueGiftCard("tellefen_pass_half_yearly")
        val redeemed = main { EGSubscription.fetchDetails(GiftCardRedeemRequest(pin, code, GiftCardRedeemRequest.Action.APPLY)) }
        assertEquals("tellefen_pass_half_yearly", redeemed!!.product!!.productId)
        main { EGSubscription.syncSubscription(true) }

        assertTrue(EGSubscription.isSubscribed.value!!)
        assertEquals("TelleFen Pass: 6 months", EGSubscription.subscriptionStatus.value!!.data!!.title)
    }

    @Test
    fun usedOrWrongPinGiftCardsAreRefused() {
        val (code, pin) = subscriptions.issueGiftCard("tellefen_pass_monthly")
        val wrongPin = if (pin == "123456") "654321" else "123456"
        assertEquals("subscription/invalid-gift-card", redeemError(code, wrongPin))
        main { EGSubscription.fetchDetails(GiftCardRedeemRequest(pin, code, GiftCardRedeemRequest.Action.APPLY)) }
        assertEquals("subscription/gift-card-used", redeemError(code, pin))
    }

    @Test
    fun signedOutUserIsNotSubscribedWithoutAsking() {
        ApiClient.appContext.getSharedPreferences("core.auth", 0).edit().remove("user.data").commit()
        SessionHolder.user = null
        main { EGSubscription.syncSubscription(true) }
        assertFalse(EGSubscription.isSubscribed.value!!)
        assertEquals("not-subscribed", (EGSubscription.subscriptionStatus.value!!.error as ServiceException).code)
    }

    @Test
    fun playPurchaseIsAcknowledgedOnceAndUnknownOnesRefused() {
        val token = "gp-" + UUID.randomUUID()
        assertEquals("subscription/invalid-purchase", ackError("tellefen_pass_yearly", token))
        subscriptions.registerPlayPurchase(token, "tellefen_pass_yearly")
        main { acknowledgeGooglePlay("tellefen_pass_yearly", token, "com.tellefen.app") }
        assertEquals("subscription/invalid-purchase-state", ackError("tellefen_pass_yearly", token))
        main { EGSubscription.syncSubscription(true) }
        assertTrue(EGSubscription.isSubscribed.value!!)
    }

    @Test
    fun plansComeInTheExamsCurrencyAndOrdersLeaveTheUserUnpaid() {
        ApiClient.appContext.getSharedPreferences("core.exam", 0).edit().putString("user.currency", "in").commit()
        config.ExamConfig.cachedCurrency = "_not-initialized"
        val plans = main { fetchProducts() }
        assertEquals(listOf(199L, 799L, 1299L, 99L), plans.map { it.price.amount / 100 })
        assertTrue(plans.all { it.price.currency == "INR" })

        val link = main { CreatePaymentLinkCoroutine("tellefen_pass_yearly", "in", 1, "razorpay") } as CreatePaymentLinkResponse
        assertTrue(link.url.startsWith("https://"))
        val order = main { CreateGiftCardOrderCoroutine(3, "tellefen_pass_monthly", "in", "razorpay").run<CreateSubscriptionOrder>() }
        assertEquals(3 * 19900L, order.amount)
        // Nothing was paid: no gift card bought, no pass.
        assertEquals(emptyList<Any>(), main { EGSubscription.fetchPlans() })
        main { EGSubscription.syncSubscription(true) }
        assertFalse(EGSubscription.isSubscribed.value!!)

        subscriptions.issueGiftCard("tellefen_pass_monthly", buyer = userId)
        assertEquals("created", main { EGSubscription.fetchPlans() }.single().status)
    }

    private fun redeemError(code: String, pin: String): String? = errorCode {
        EGSubscription.fetchDetails(GiftCardRedeemRequest(pin, code, GiftCardRedeemRequest.Action.APPLY))
    }

    private fun ackError(sku: String, token: String): String? = errorCode { acknowledgeGooglePlay(sku, token, "com.tellefen.app") }

    private fun errorCode(block: suspend () -> Unit): String? = try {
        main(block)
        fail("the server accepted it"); null
    } catch (e: ServiceException) {
        e.code
    }

    /** Runs [block] on the main thread's dispatcher, running the main looper until it ends. */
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
