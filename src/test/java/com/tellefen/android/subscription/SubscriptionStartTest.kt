package com.tellefen.android.subscription

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.app.common.dialogs.LoginRequiredDialog
import config.ExamConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.AppStart
import testsupport.Backend

/**
 * The plans and gift cards from the app's start (B1, B2, B3, K3, the pass dialog's gift cards of C13).
 * The server never takes a payment; only test code marks a user paid or issues a gift card.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionStartTest {
    /** K3: an unpaid user meets the pass dialog; once the server holds a pass, the next start lets them in. */
    @Test
    fun thePassGateFollowsTheServersSubscription() {
        val user = SignedInStart.signIn(paid = false)
        val first = AppStart.home()
        assertTrue(AppStart.until { passDialog(first) != null })
        assertFalse(EGSubscription.isSubscribed.value!!)

        Backend.server.state.paidUsers += user
        val next = AppStart.home(chooseExam = false)
        assertTrue(AppStart.until { EGSubscription.isSubscribed.value == true })
        AppStart.idle(500)
        assertNull(passDialog(next))
    }

    /** C13: a pass gift card the user bought is listed in the pass dialog; redeeming it lifts the gate. */
    @Test
    fun aGiftCardListedInThePassDialogIsRedeemed() {
        val user = SignedInStart.signIn(paid = false)
        SignedInStart.subscriptions.issueGiftCard("tellefen_pass_monthly", buyer = user)
        val home = AppStart.home()
        AppStart.waitFor(home, "TelleFen Pass: 1 month")
        AppStart.click(home, "Redeem")
        assertTrue(AppStart.until { EGSubscription.isSubscribed.value == true })
        assertTrue(AppStart.until { passDialog(home) == null })
    }

    /** C13: the login sheet that also asks for a pass stays up for a signed-in user without one. */
    @Test
    fun theLoginSheetAskingForAPassStaysForAnUnpaidUser() {
        SignedInStart.signIn(paid = false)
        val home = AppStart.home()
        val sheet = LoginRequiredDialog().apply { arguments = Bundle().apply { putBoolean("requiresPass", true) } }
        sheet.show(home.supportFragmentManager, "login_required_dialog")
        AppStart.idle(1_000)
        assertTrue(sheet.isAdded)
    }

    /** B1: a plan is chosen and paid by card: the server holds the order, and no pass comes of it. */
    @Test
    fun aPlanIsOrderedButNotPaid() {
        val user = SignedInStart.signIn(paid = false)
        AppStart.home()
        val home = AppStart.open("tellefen://subscription/plans")
        AppStart.waitFor(home, "TelleFen Pass: 1 month")
        AppStart.click(home, "Subscribe")
        AppStart.waitFor(home, "Choose payment method")
        AppStart.click(home, "Card, UPI or net banking")
        AppStart.click(home, "Continue")
        assertTrue(AppStart.until { SignedInStart.subscriptions.ordersOf(user).isNotEmpty() })
        val order = SignedInStart.subscriptions.ordersOf(user).values.single()
        assertEquals("tellefen_pass_monthly", order["productId"])
        assertEquals("razorpay", order["gateway"])
        AppStart.idle(500)
        assertFalse(EGSubscription.isSubscribed.value!!)
    }

    /** B1 on Google Play: the store lists the plan, so the sheet offers Play; the purchase started there ends unpaid. */
    @Test
    fun aPlanStartedOnGooglePlayEndsUnpaid() {
        val user = SignedInStart.signIn(paid = false)
        AppStart.home()
        val home = AppStart.open("tellefen://subscription/plans")
        AppStart.waitFor(home, "TelleFen Pass: 1 month")
        AppStart.click(home, "Subscribe")
        val play = home.getString(2131952164) // the sheet's Google Play row
        AppStart.waitFor(home, play)
        AppStart.click(home, play)
        AppStart.click(home, "Continue")
        assertTrue(AppStart.until { "Choose payment method" !in AppStart.texts(home) })
        AppStart.idle(3_000)
        assertTrue(SignedInStart.subscriptions.ordersOf(user).isEmpty())
        assertFalse(EGSubscription.isSubscribed.value!!)
    }

    /**
     * B1's error path: plans the server cannot price show its message; Retry (the page's
     * SubscriptionFragmentAction, kind 1) loads them again.
     */
    @Test
    fun aFailedPlansLoadIsRetried() {
        SignedInStart.signIn(paid = false)
        AppStart.home()
        val currency = ExamConfig.cachedCurrency
        ExamConfig.cachedCurrency = "EUR"
        try {
            val home = AppStart.open("tellefen://subscription/plans")
            AppStart.waitFor(home, "No prices in EUR")
            ExamConfig.cachedCurrency = currency
            AppStart.click(home, "Retry")
            AppStart.waitFor(home, "TelleFen Pass: 1 month")
        } finally {
            ExamConfig.cachedCurrency = currency
        }
    }

    /**
     * B3: the redeem link carries the card's code and PIN; the form looks the card up and shows its
     * plan, and Redeem grants the pass, says so and goes back.
     */
    @Test
    fun theRedeemLinkGrantsThePass() {
        SignedInStart.signIn(paid = false)
        val (code, pin) = SignedInStart.subscriptions.issueGiftCard("tellefen_pass_half_yearly")
        AppStart.home()
        val home = AppStart.open("tellefen://subscription/gift-card/redeem/$code/$pin")
        AppStart.waitFor(home, "TelleFen Pass: 6 months")
        AppStart.waitFor(home, "Gift card is valid")
        AppStart.click(home, "Redeem")
        assertTrue(AppStart.until { EGSubscription.isSubscribed.value == true })
        assertEquals("Successful", ShadowToast.getTextOfLatestToast())
        assertTrue(AppStart.until { "Gift card is valid" !in AppStart.texts(home) })
    }

    /**
     * B2: the gift-card link's second page lists the cards the user bought; sharing one hands its
     * code to the share sheet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the list is measured (its rows composed) when the window draws
    fun aBoughtGiftCardIsListedAndShared() {
        val user = SignedInStart.signIn(paid = false)
        val (code, _) = SignedInStart.subscriptions.issueGiftCard("tellefen_pass_monthly", buyer = user)
        AppStart.home()
        val home = AppStart.open("tellefen://subscription/gift-card?page=1")
        AppStart.waitFor(home, "MY GIFT CARDS")
        AppStart.waitFor(home, code)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        // The share button (an icon without a label) stands next to the card's Redeem button.
        val redeem = AppStart.find(home) { it.config.contains(SemanticsActions.OnClick) && "Redeem" in it.allTexts() }!!
        val share = redeem.parent!!.children.single { it.id != redeem.id && it.config.contains(SemanticsActions.OnClick) }
        share.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idle(200)
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(code, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * B2's products: the gift-card link's first page lists the pass products and the extras under
     * their headers; Buy Gift on a pass opens the gift card's payment sheet, whose order the server
     * holds as a gift card order, unpaid; the checkout ends cancelled.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the list is measured (its rows composed) when the window draws
    @Config(qualifiers = "w411dp-h2400dp-xhdpi") // a tall window, so the whole list is laid out
    fun theGiftCardProductsAreListedUnderTheirHeaders() {
        val user = SignedInStart.signIn(paid = false)
        AppStart.home()
        val home = AppStart.open("tellefen://subscription/gift-card")
        AppStart.waitFor(home, "50 extra tests")
        val texts = AppStart.texts(home)
        val order = listOf("Acelearn Pass", "TelleFen Pass: 1 month", "TelleFen Pass: 1 year", "Extras (Optional)", "50 extra tests")
            .map { text -> texts.indexOfFirst { it == text } }
        assertEquals(order.sorted(), order)
        assertTrue(-1 !in order)
        AppStart.click(home, "Buy Gift")
        AppStart.waitFor(home, "Proceed to Payment")
        AppStart.click(home, "Proceed to Payment")
        assertTrue(AppStart.until { ShadowToast.getTextOfLatestToast() == "Payment cancelled" })
        assertTrue(AppStart.until { "Proceed to Payment" !in AppStart.texts(home) })
        val giftOrder = SignedInStart.subscriptions.ordersOf(user).values.single()
        assertEquals(true, giftOrder["giftCard"])
        assertEquals("created", giftOrder["status"])
    }

    private fun SemanticsNode.allTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.allTexts() }

    /** The pass dialog Home shows, if it is up. */
    private fun passDialog(activity: FragmentActivity): Fragment? {
        fun find(manager: FragmentManager): Fragment? = manager.findFragmentByTag("pass_required_dialog")?.takeIf { it.isAdded }
            ?: manager.fragments.firstNotNullOfOrNull { if (it.isAdded) find(it.childFragmentManager) else null }
        return find(activity.supportFragmentManager)
    }
}
