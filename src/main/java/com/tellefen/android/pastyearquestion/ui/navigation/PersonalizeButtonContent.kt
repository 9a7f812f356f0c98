/*
 * Draws a full-width column, padded by 8, that holds one button. The button is enabled only when
 * state.selectedCount is positive, and its click action is a ScopedAction built from the scope,
 * fragment, composeView and state. As a Function2 over a composer and an int, it is handed in
 * wrapped form to O_2.a by PersonalizePagerContent2, which creates a new one on each pass.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.j_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.ComposeView
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.profile.ScopedAction
import kotlinx.coroutines.CoroutineScope
import style.ButtonStyles
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.a
import composehelpers.m
import composehelpers.b

class PersonalizeButtonContent(
    private val state: PersonalizeFragment.ViewModel.State,
    private val scope: CoroutineScope,
    private val fragment: PersonalizeFragment,
    private val composeView: ComposeView
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and composer.s() returns true;
        // in that case only composer.w() is called. For example, changed 6 has low bits 2, so the
        // outcome rests on s(), while changed 4 (low bits 0) always runs the body.
        if ((changed and 0x3) != 2 || !composer.s()) {
            val modifier = androidx.compose.ui.h_2.a_2.a
            val paddedModifier = androidx.compose.foundation.layout.p0_2.f(androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f), 8)
            // Column node: measure policy, composition locals, key hash and modifier
            val measurePolicy = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.c, androidx.compose.ui.b_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.g_2.c(composer, paddedModifier)
            val nodeFactory = g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2) {
                androidx.compose.runtime.r0_2.q()
            }
            composer.r()
            // composer.l() picks between t(nodeFactory) and B(). The three Z0_2.b calls after it
            // run in either case, passing measurePolicy, localMap and materializedModifier under
            // separate g_2.a_2 keys.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            androidx.compose.runtime.Z0_2.b(g_2.a_2.f, composer, measurePolicy)
            androidx.compose.runtime.Z0_2.b(g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = g_2.a_2.g
            // The key hash update runs when l() is true or when the value from composer.f()
            // differs from compositeKeyHash.
            if (composer.l() || composer.f() != compositeKeyHash) {
                MultiCallback.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Z0_2.b(g_2.a_2.d_4, composer, materializedModifier)
            // A selectedCount of 0 or less builds the button disabled, and 1 or more enables it.
            val enabled = state.selectedCount > 0
            val buttonModifier = androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f)
            val buttonStyle = ButtonStyles.standard
            // Remembered click handler, recreated when any captured value changes
            composer.L(1898424789)
            // Boolean `or` does not short-circuit, so all four k/K checks run on every pass even
            // after one has returned true.
            val invalid = composer.k(scope) or composer.k(fragment) or composer.K(state) or composer.k(composeView)
            var onClick = composer.f()
            // A new ScopedAction is built and stored with E only when a captured value reported a
            // change or f() returned j_2.a_2.a. Otherwise the stored action is reused, so the
            // button receives the same handler object across passes.
            if (invalid || onClick === j_2.a_2.a) {
                onClick = ScopedAction(scope, fragment, composeView, state, 1)
                composer.E(onClick)
            }
            composer.D()
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material.L_2.b(onClick as Function0<Unit>, buttonModifier, enabled, buttonStyle, null, PersonalizeComposables.buttonContent, composer, 805306416, 472)
            // In this branch the single r() call is matched by this J(), and L(1898424789) is
            // matched by the D() above it, closed in reverse order of opening.
            composer.J()
        } else {
            composer.w()
        }
    }
}
