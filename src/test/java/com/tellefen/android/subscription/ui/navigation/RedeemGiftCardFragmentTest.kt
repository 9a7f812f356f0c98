package com.tellefen.android.subscription.ui.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import api.ApiClient
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.subscription.ui.idleUntil
import com.tellefen.android.subscription.ui.signInTestUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.tellefen.android.core.ui.ViewState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.SubscriptionService

/** B3: redeeming a gift card from the redeem link's code and PIN. */
@RunWith(RobolectricTestRunner::class)
class RedeemGiftCardFragmentTest {
    private val appInterceptor = ApiClient.authInterceptor

    @After
    fun signOut() {
        ApiClient.authInterceptor = appInterceptor
        ApiClient.rebuildClient()
    }

    @Test
    fun aWrongPinIsRefusedAndTheRightOneGrantsThePass() {
        val subscriptions = SubscriptionService()
        signInTestUser(subscriptions)
        // Only test code issues a gift card.
        val (code, pin) = subscriptions.issueGiftCard("tellefen_pass_half_yearly")
        val fragment = RedeemGiftCardFragment().apply { arguments = bundleOf("code" to code, "pin" to pin) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(code, fragment.codeField.text.toString())

        fragment.pinField.setText(if (pin == "123456") "654321" else "123456")
        fragment.redeemButton.performClick()
        idleUntil { fragment.redeemButton.isEnabled && fragment.result.value.state == ViewState.ERROR }
        assertFalse(EGSubscription.isSubscribed.value!!)

        fragment.pinField.setText(pin)
        fragment.redeemButton.performClick()
        idleUntil { EGSubscription.isSubscribed.value == true }
        idleUntil { fragment.result.value.state == ViewState.SUCCESS }
        assertEquals("Gift card applied", fragment.result.value.data?.message)
    }
}
