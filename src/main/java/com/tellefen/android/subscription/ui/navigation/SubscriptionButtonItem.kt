/*
 * Lazy-list item that shows one Button centred in a full-width row. The row's layout node is
 * emitted through the composer in the same steps as the gift card column. The click handler is a
 * UiActionLambda built from the fragment, 13 and the ComposeView. It is rebuilt and handed to p2.E
 * when p2.k returns true for either object or p2.f() gives Composer.Empty; otherwise the value
 * from p2.f() is reused. The button label comes from
 * NavigationComposables.stringResourceButtonLabel.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.ui.materialize
import composehelpers.s
import composehelpers.w
import composehelpers.F
import composehelpers.A
import composehelpers.u
import composehelpers.r
import composehelpers.l
import composehelpers.t
import composehelpers.B
import composehelpers.f
import composehelpers.L
import composehelpers.k
import composehelpers.E
import composehelpers.D
import composehelpers.J
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import composeutils.UiNodes as g_2
import androidx.compose.ui.platform.ComposeView
import com.tellefen.android.auth.ui.navigation.loginSignup.UiActionLambda
import composeutils.NodeUpdates
import kotlin.jvm.functions.Function3

/**
 * Both fields go into the click handler, and both are checked with p2.k on each pass that draws.
 */
class SubscriptionButtonItem(
    val fragment: PurchaseSubscriptionFragment,
    val composeView: ComposeView
) : Function3<c_2, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: c_2, p2: j_2, p3: Int) {
        // When the flags masked with 0x11 equal 0x10 and p2.s() returns true, only p2.w() runs and
        // no row is emitted.
        if ((p3 and 0x11) == 0x10 && p2.s()) {
            p2.w()
        } else {
            val arrangement = androidx.compose.foundation.layout.Arrangement.Center
            val modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f)
            // Center horizontal arrangement with Top vertical alignment, so the single button sits
            // in the middle of the full-width row.
            val maxItemSize = composehelpers.ComposerCalls.rowMeasurePolicy(p2, arrangement, androidx.compose.ui.Alignment.Top)
            val layoutContent = p2
            // Read before the node is emitted; the hash check below compares p2.f() against this
            // value.
            val currentCompositeKeyHash = layoutContent.F()
            val intrinsicSize = layoutContent.A()
            val element = (layoutContent).materialize(modifier)
            val changedOptionalModifier = composehelpers.ComposerCalls.Constructor
            // Emits the row's layout node.
            if (layoutContent.u() !is androidx.compose.runtime.Applier<*>) {
                // Reached only when p2.u() is not an Applier.
                composehelpers.ComposerCalls.invalidApplier()
            }
            layoutContent.r()
            // p2.l() picks between p2.t with the node constructor and p2.B().
            if (layoutContent.l()) {
                layoutContent.t(changedOptionalModifier)
            } else {
                layoutContent.B()
            }
            composehelpers.ComposerCalls.set(p2, maxItemSize, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(p2, intrinsicSize, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val useNode = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The hash is pushed when p2.l() is true or when p2.f() differs from the value read by
            // p2.F().
            if (layoutContent.l() || layoutContent.f() != currentCompositeKeyHash) {
                NodeUpdates.updateCompositeKeyHash(
                    currentCompositeKeyHash,
                    p2,
                    currentCompositeKeyHash,
                    useNode
                )
            }
            composehelpers.ComposerCalls.set(p2, element, composehelpers.ComposerCalls.SetModifier)
            p2.L(-18104421)
            // The non-short-circuit or means p2.k is called for both objects on every pass, even
            // when the first already returns true.
            val changed = p2.k(fragment) or p2.k(composeView)
            var onClick = p2.f()
            // Example: on the first pass p2.f() gives Empty, so a handler is made. Later, a new
            // ComposeView makes p2.k true and the handler is rebuilt around it.
            if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = UiActionLambda(fragment, 13, composeView)
                p2.E(onClick)
            }
            // The cast assumes that any stored value is a zero-argument function.
            val action = onClick as Function0<Unit>
            p2.D()
            composehelpers.ComposerCalls.run(p2) { androidx.compose.material.Button(onClick = action, content = composehelpers.ComposerCalls.slot(NavigationComposables.stringResourceButtonLabel)) }
            p2.J()
        }
    }
}
