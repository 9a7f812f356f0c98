/*
 * Loads the plans through the view model, then opens the payment sheet twice in one activity and
 * runs each of its order coroutines against it. It places the flagged (payment link) order for
 * three months and the unflagged (checkout) order for one. The first order is found through the
 * link left on the clipboard, whose last path segment is the server's order id. The second is
 * found by counting the user's orders. A final sync must still report no pass. The sheets are
 * shown one after another: the second opens only once the first has left the fragment manager.
 */
package com.tellefen.android.subscription.ui.dialogs

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.fragment.app.FragmentActivity
import api.ApiClient
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.subscription.ui.PurchaseSubscriptionViewModel
import com.tellefen.android.subscription.ui.idleUntil
import com.tellefen.android.subscription.ui.onMain
import com.tellefen.android.subscription.ui.signInTestUser
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.SubscriptionService

/**
 * B1: the payment sheet's order coroutines. The flagged one places the order as a payment link
 * (copied for the user to pay elsewhere), the unflagged one as a checkout order; neither pays.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentOrderTest {
    /**
     * Read before signInTestUser replaces it, so signOut can restore the app's own interceptor.
     */
    private val appInterceptor = ApiClient.authInterceptor

    @After
    fun signOut() {
        ApiClient.authInterceptor = appInterceptor
        ApiClient.rebuildClient()
    }

    @Test
    fun bothOrderFormsArePlacedForTheChosenMonthsAndLeaveTheUserUnpaid() {
        val subscriptions = SubscriptionService()
        val user = signInTestUser(subscriptions)
        val plans = onMain { PurchaseSubscriptionViewModel() }
        onMain { plans.products.launchLoad(GlobalScope).join() }
        val plan = plans.productsFlow.value.data!!.first { it.productId == "tellefen_pass_yearly" }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The plan is set before show so the sheet has an order to place when its coroutine runs.
        val linkSheet = ChoosePaymentMethodDialog().apply { checkoutOrder = plan }
        linkSheet.show(activity.supportFragmentManager, "pay-link")
        // Attaches the dialog now, so the order coroutine runs against a sheet that has been
        // added.
        activity.supportFragmentManager.executePendingTransactions()
        // The int state holds the chosen months; 3 here must reach the server as the order's
        // "multiply" value.
        onMain { prepareOrderFlagged(linkSheet, plan, "razorpay", mutableIntStateOf(3)) }

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The link ends in the order id; the !! fails the test if the server holds no order under
        // it.
        val linkOrder = subscriptions.ordersOf(user)[link.substringAfterLast('/')]!!
        assertEquals(plan.productId, linkOrder["productId"])
        assertEquals(3, linkOrder["multiply"])
        // Waits for the link sheet to be removed before a second sheet is shown in the same
        // manager.
        idleUntil { !linkSheet.isAdded }

        val checkoutSheet = ChoosePaymentMethodDialog().apply { checkoutOrder = plan }
        checkoutSheet.show(activity.supportFragmentManager, "pay-checkout")
        activity.supportFragmentManager.executePendingTransactions()
        onMain { prepareOrderUnflagged(checkoutSheet, plan, "razorpay", mutableIntStateOf(1)) }
        val orders = subscriptions.ordersOf(user)
        // Two orders: the link order for 3 months and the checkout order for 1.
        assertEquals(2, orders.size)
        assertTrue(orders.values.any { it["multiply"] == 1 && it["gateway"] == "razorpay" })

        // An order is not a payment: the pass gate still finds no pass.
        onMain { EGSubscription.syncSubscription(true) }
        // Waits for the sync to set the state, since it stays null until then.
        idleUntil { EGSubscription.isSubscribed.value != null }
        assertFalse(EGSubscription.isSubscribed.value!!)
    }
}
