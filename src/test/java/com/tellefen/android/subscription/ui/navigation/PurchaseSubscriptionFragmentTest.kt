package com.tellefen.android.subscription.ui.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import api.ApiClient
import com.tellefen.android.core.services.subscription.EGSubscription
import com.tellefen.android.subscription.ui.idleUntil
import com.tellefen.android.subscription.ui.signInTestUser
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.SubscriptionService

/** B1: the plans page ("subscription-plans") lists the server's passes to a user who holds none. */
@RunWith(RobolectricTestRunner::class)
class PurchaseSubscriptionFragmentTest {
    private val appInterceptor = ApiClient.authInterceptor

    @After
    fun signOut() {
        ApiClient.authInterceptor = appInterceptor
        ApiClient.rebuildClient()
    }

    @Test
    fun plansShowToAnUnpaidUserWithSubscribeButtons() {
        signInTestUser(SubscriptionService())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "subscription-plans") {
            fragment<PurchaseSubscriptionFragment>("subscription-plans")
        }
        ShadowLooper.idleMainLooper()
        val page = host.childFragmentManager.primaryNavigationFragment as PurchaseSubscriptionFragment

        idleUntil { texts(page).any { it == "TelleFen Pass: 1 month" } }
        val shown = texts(page)
        // No pass is held, so each pass offers "Subscribe" (not "Renew") and the gate stays shut.
        assertTrue(shown.toString(), "Subscribe" in shown)
        assertFalse("Renew" in shown)
        assertFalse(EGSubscription.isSubscribed.value!!)
    }

    private fun texts(fragment: PurchaseSubscriptionFragment): List<String> {
        val view = fragment.view as? ComposeView ?: return emptyList()
        val root = (view.getChildAt(0) as? ViewRootForTest ?: return emptyList()).semanticsOwner.unmergedRootSemanticsNode
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            node.children.forEach(::walk)
        }
        walk(root)
        return out
    }
}
