/*
 * Opens the redeem fragment with a real gift-card code and a PIN that differs from the one issued,
 * and waits for the lookup's refusal text. It then finds the clickable node labelled "Redeem" in
 * the Compose semantics tree and checks that it carries the Disabled property. The user must also
 * still have no pass afterwards.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import api.ApiClient
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.subscription.ui.signInTestUser
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.SubscriptionService
import testsupport.AppStart

/** B3's rule: the redeem form looks the card up first; a wrong PIN is refused there and Redeem stays off. */
@RunWith(RobolectricTestRunner::class)
class RedeemGiftCardFragmentTest {
    private val appInterceptor = ApiClient.authInterceptor

    @After
    fun signOut() {
        ApiClient.authInterceptor = appInterceptor
        ApiClient.rebuildClient()
    }

    @Test
    fun aWrongPinIsRefusedByTheLookupAndRedeemStaysOff() {
        val subscriptions = SubscriptionService()
        signInTestUser(subscriptions)
        // Only test code issues a gift card.
        val (code, pin) = subscriptions.issueGiftCard("tellefen_pass_half_yearly")
        // Picks a six-digit PIN that differs from the issued one, whichever of the two it happens
        // to be.
        val wrongPin = if (pin == "123456") "654321" else "123456"
        val fragment = RedeemGiftCardFragment().apply { arguments = bundleOf("code" to code, "pin" to wrongPin) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so it reads the code and PIN arguments and
        // starts the lookup.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        AppStart.waitFor(activity, "Invalid gift card code or PIN")
        // The Redeem button is the clickable node with a child whose text is "Redeem"; the label
        // sits on the child, not on the button itself.
        val redeem = AppStart.find(activity) {
            it.config.contains(SemanticsActions.OnClick) && it.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Redeem" } == true }
        }
        // Compose sets the Disabled property only on a disabled node, so its presence means Redeem
        // is off.
        assertNotNull(redeem!!.config.getOrNull(SemanticsProperties.Disabled))
        assertFalse(EGSubscription.isSubscribed.value!!)
    }
}
