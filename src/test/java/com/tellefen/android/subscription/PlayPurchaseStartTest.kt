package com.tellefen.android.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayAccount
import com.android.billingclient.api.Purchase
import com.tellefen.android.core.services.subscription.EGSubscription
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppStart
import testsupport.DeviceNetwork

/**
 * K4 from the app's start: the Play purchase sync the app queues on its first subscription check.
 * Its own JVM, as once online WorkManager runs each later network-bound work at once. Only test
 * code puts a purchase in the billing stand-in and has the server know it.
 */
@RunWith(RobolectricTestRunner::class)
class PlayPurchaseStartTest {
    @After
    fun tearDown() {
        PlayAccount.purchases.clear()
    }

    /** K4: a Play purchase not yet acknowledged is reported to the server, then acknowledged with Play. */
    @Test
    fun aPlayPurchaseIsAcknowledgedOnceTheDeviceIsOnline() {
        SignedInStart.signIn(paid = false)
        val token = "gp-${UUID.randomUUID()}"
        SignedInStart.subscriptions.registerPlayPurchase(token, "tellefen_pass_yearly")
        val purchase = Purchase(
            """{"orderId":"GPA.2","packageName":"${RuntimeEnvironment.getApplication().packageName}",""" +
                """"productId":"tellefen_pass_yearly","purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","acknowledged":false}""",
            "sig"
        )
        PlayAccount.purchases[BillingClient.ProductType.INAPP] = CopyOnWriteArrayList(listOf(purchase))

        AppStart.home()
        assertFalse(EGSubscription.isSubscribed.value!!)
        assertTrue(AppStart.until(60_000) { DeviceNetwork.online(); purchase.isAcknowledged })

        // The pass comes from the server's record of the purchase, read on the next start.
        AppStart.home(chooseExam = false)
        assertTrue(AppStart.until { EGSubscription.isSubscribed.value == true })
    }
}
