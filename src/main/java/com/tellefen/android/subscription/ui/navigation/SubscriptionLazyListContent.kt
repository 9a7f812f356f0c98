/*
 * Fills the subscription screen's lazy list in a fixed order. The order is: subscription item,
 * notices, purchase button, pass header and one row per pass product, extras header and one row
 * per gift card, others header, gift card section, purchase item. The subscription item, notices,
 * purchase button and gift card section appear only under their own conditions. Those conditions
 * are a Subscription in the UI state, a non-empty notice list, a Purchase, and the gift_card
 * feature flag. Plan and gift rows get per-index key functions and content-type functions that
 * return null.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.lazy.C_2
import androidx.compose.runtime.internal.composableLambdaInstance as a_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.platform.ComposeView
import billing.Subscription
import com.android.billingclient.api.Purchase
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.DropdownItemLambda
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import composeutils.LazyListItems
import app.workers.FirebaseHolder

class SubscriptionLazyListContent(
    val uiState: UiState<*, *>?,
    val notices: List<*>,
    val purchase: Purchase?,
    val passProducts: List<app.store.Product>,
    val giftCards: List<app.store.Product>,
    val fragment: PurchaseSubscriptionFragment,
    val composeView: ComposeView,
    val navControllerDelegate: u1_2<androidx.navigation.NavController>,
    val fmDelegate: u1_2<androidx.fragment.app.FragmentManager>,
    val isSubsBadgeEnabledDelegate: u1_2<Boolean>
) : Function1<C_2, Unit> {
    override fun invoke(p1: C_2) {
        // A null uiState, or null data, gives null here; data of any other type fails the cast.
        val subscription = uiState?.data as Subscription?
        if (subscription != null) {
            // The subscription item is added only when a Subscription is present.
            LazyListItems.callWithOptionalArg(
                p1,
                null,
                NavigationComposables.subscriptionScreenItem,
                3
            )
        }
        // The notices entry uses the key "notice" and wraps the whole list in one
        // DropdownItemLambda.
        if (notices.isNotEmpty()) {
            LazyListItems.callWithOptionalArg(
                p1,
                "notice",
                a_2(1459507190, true, DropdownItemLambda(0, notices)),
                2
            )
        }
        // Example: a Purchase with no Subscription shows the button, and so does a trial
        // Subscription. A non-trial Subscription hides it, and a null purchase hides it in every
        // case.
        if (purchase != null && (subscription == null || subscription.isTrial())) {
            LazyListItems.callWithOptionalArg(
                p1,
                null,
                a_2(
                    -129745092, true,
                    SubscriptionButtonItem(fragment, composeView)
                ),
                3
            )
        }
        // The header is added even when passProducts is empty, which gives a header with no rows
        // beneath it.
        LazyListItems.callWithOptionalArg(
            p1,
            null,
            NavigationComposables.passHeaderItem,
            3
        )
        // One key function, built with 4, serves every plan row; it receives the product, not the
        // index.
        val planKey = TestAnalysisRouteLambda(4)
        val size = passProducts.size
        // Passes the size as the row count; the key, content-type and row lambdas all index into
        // the same passProducts list.
        LazyListItems.items(p1,
            size,
            PlanItemKeyLambda(planKey, passProducts),
            PlanItemContentTypeLambda(NullPlanContentTypeLambda.instance, passProducts),
            a_2(
                -632812321, true,
                PlanItemContent(
                    passProducts,
                    passProducts,
                    navControllerDelegate,
                    fmDelegate,
                    isSubsBadgeEnabledDelegate
                )
            )
        )
        // Unconditional, like the pass header.
        LazyListItems.callWithOptionalArg(
            p1,
            null,
            NavigationComposables.extrasHeaderItem,
            3
        )
        // The gift key function is built with 2 and receives each gift card product.
        val giftKey = TestAnalysisChartLambda(2)
        val size2 = giftCards.size
        // Gift rows use the same group key number as the plan rows, -632812321, but with
        // SubscriptionItemsContent over giftCards.
        LazyListItems.items(p1,
            size2,
            GiftItemKeyLambda(giftKey, giftCards),
            GiftItemContentTypeLambda(NullGiftContentTypeLambda.instance, giftCards),
            a_2(
                -632812321, true,
                SubscriptionItemsContent(
                    giftCards,
                    giftCards,
                    navControllerDelegate,
                    fmDelegate,
                    isSubsBadgeEnabledDelegate
                )
            )
        )
        // Unconditional header before the optional gift card section.
        LazyListItems.callWithOptionalArg(
            p1,
            null,
            NavigationComposables.othersHeaderItem,
            3
        )
        // The flag is read each time this content runs, so the section follows the flag's value at
        // that moment.
        if (FirebaseHolder.getDefaultFirebase().isFeatureEnabled("gift_card")) {
            LazyListItems.callWithOptionalArg(
                p1,
                null,
                a_2(
                    -2061702373, true,
                    GiftCardsItem(navControllerDelegate)
                ),
                3
            )
        }
        // Unconditional and last, whatever the state, purchase or lists hold.
        LazyListItems.callWithOptionalArg(
            p1,
            null,
            NavigationComposables.purchaseSubscriptionItem,
            3
        )
    }
}
