/*
 * Row body that renders one tag per feature of the product's entitlement listing, in list order,
 * each with colour x_2.e and flag 432. Nothing is drawn when the listing or its features are null,
 * or when the feature list is empty.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.Z_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.x_2
import app.store.Product
import kotlin.jvm.functions.Function3
import composehelpers.e
import composehelpers.s
import composehelpers.w

class PlanFeaturesRowContent(val planState: Product) :
    Function3<Z_2, j_2, Int, Unit> {
    override fun invoke(p1: Z_2, p2: j_2, p3: Int) {
        // When the flags masked with 0x11 equal 0x10 and p2.s() returns true, only p2.w() runs and
        // no tags are drawn.
        if ((p3 and 0x11) == 0x10 && p2.s()) {
            p2.w()
        } else {
            val features = planState.entitlementListing?.features
            if (features != null) {
                for (feature in features) {
                    PurchaseSubscriptionFragment.renderTag(
                        feature,
                        x_2.e,
                        p2,
                        432
                    )
                }
            }
        }
    }
}
