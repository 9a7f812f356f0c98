/*
 * Item body for the plan rows of a lazy list. It looks up the Product at the row index and renders
 * PurchaseSubscriptionFragment.PlanOptions. It passes the whole pass product list, that product,
 * and the current values of the fragment manager, navigation and badge holders.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.lazy.c_2
import composehelpers.K
import composehelpers.s
import composehelpers.w
import composehelpers.L
import composehelpers.D
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import androidx.fragment.app.FragmentManager as v_2
import androidx.navigation.i
import app.store.Product
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class PlanItemContent(
    private val items: List<*>,
    private val passProducts: List<*>,
    private val navControllerDelegate: u1_2<i>,
    private val fmDelegate: u1_2<v_2>,
    private val isSubsBadgeEnabledDelegate: u1_2<Boolean>
) : Lambda<Unit>(4), Function4<c_2, Int, j_2, Int, Unit> {
    @Suppress("NAME_SHADOWING")
    override fun invoke(p1: c_2, p2: Int, p3: j_2, p4: Int) {
        var p4 = p4
        // Fold the scope and index change checks into the changed flags.
        if (p4 and 6 == 0) {
            // Only when the flag bits under mask 6 are all zero is the scope check through
            // p3.K(p1) added: 4 if it returns true, otherwise 2.
            p4 = p4 or if (p3.K(p1)) 4 else 2
        }
        if (p4 and 48 == 0) {
            // Likewise, the index bits under mask 48 get 0x20 when p3.changed(p2) is true,
            // otherwise 0x10.
            p4 = p4 or if (p3.changed(p2)) 0x20 else 0x10
        }
        // With p4 masked by 0x93 equal to 146 and p3.s() true, only p3.w() runs.
        if ((p4 and 0x93) == 146 && p3.s()) {
            p3.w()
        } else {
            // Throws for an index outside items, and the cast fails if that element is not a
            // Product.
            val product = items[p2] as Product
            p3.L(53936370)
            // Holder values are read on each pass that draws, so PlanOptions gets whatever they
            // hold at that moment.
            val navController = navControllerDelegate.value
            val fragmentManager = fmDelegate.value
            val isSubsBadgeEnabled = isSubsBadgeEnabledDelegate.value
            @Suppress("UNCHECKED_CAST")
            composehelpers.ComposerCalls.run(p3) { PurchaseSubscriptionFragment.PlanOptions(
                passProducts as List<Product>, product, fragmentManager,
                navController,
                isSubsBadgeEnabled
            ) }
            p3.D()
        }
    }
}
