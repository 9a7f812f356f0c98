/*
 * Renders one row per limit in the product's entitlement listing, showing the limit title and then
 * its count as text. A null listing or a null limit list emits nothing, and so does an empty list.
 * Each row sets up its own layout node with a policy from e_2.a and alignment j, the value from
 * A() and its modifier, adds the two texts, and then calls J() before the next limit.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.v1_2
import app.callbacks.MultiCallback
import app.store.Product
import androidx.compose.runtime.j_2
import composehelpers.A
import composehelpers.B
import composehelpers.F
import composehelpers.J
import composehelpers.f
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.a_2
import composehelpers.a
import composehelpers.j
import composehelpers.getClass

/**
 * Nothing is cached here, so each recomposition walks uiState's current limit list from the start.
 */
class PlanListContent(
    val uiState: Product,
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val entitlementListing = uiState.getEntitlementListing()
            // The safe call turns a null listing into null limits, so the loop below is skipped.
            val limits: List<Product.EntitlementListing.Limit>? = entitlementListing?.getLimit()
            if (limits != null) {
                // Example: limits (A, 5) and (B, 10) produce two rows, A with 5 and B with 10, in
                // list order.
                for (limit in limits) {
                    val modifier = androidx.compose.ui.h_2.a_2.a
                    // B0_2.d with 1.0F on the default modifier gives the base modifier for this
                    // row's node.
                    val rowModifier = B0_2.d(modifier, 1.0F)
                    val rowPolicy: y0_2 = w0_2.b(androidx.compose.foundation.layout.e_2.a, androidx.compose.ui.b_2.a_2.j, composer, 0)
                    // Read before this row's node is opened, then compared with f() after its
                    // setters run.
                    val compositeKeyHash = composer.F()
                    val currentComposition: D0_2 = composer.A()
                    val materializedModifier = androidx.compose.ui.g_2.c(composer, rowModifier)
                    androidx.compose.ui.node.g_2.k.getClass()
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                    // Precondition: u() must be a d_2; otherwise q() runs and a
                    // NullPointerException is thrown, stopping any rows after this one.
                    if (composer.u() !is androidx.compose.runtime.d_2) {
                        r0_2.q()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.l()) {
                        composer.t(constructor)
                    } else {
                        composer.B()
                    }
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, rowPolicy)
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, currentComposition)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.l() || composer.f() != compositeKeyHash) {
                        MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
                    val weightModifier = A0_2.a
                    val titleText = limit.getTitle()
                    val typographyKey: v1_2 = T3_2.b
                    val style = (composer.y(typographyKey) as S3_2).l
                    // Only the title gets A0_2.a.a with 1.0F and true; the count text gets no
                    // modifier.
                    R3_2.b(titleText, weightModifier.a(modifier, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65532)
                    // getCount() goes through toString only, so a count of 5 shows as "5" with no
                    // further formatting.
                    R3_2.b(limit.getCount().toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.y(typographyKey) as S3_2).l, composer, 0, 0, 65534)
                    // Called once for each limit, pairing with that iteration's r().
                    composer.J()
                }
            }
        }
    }
}
