/*
 * Composes the test navigation screen from a fragment. It keeps a remembered Boolean state that
 * starts false and registers an effect keyed on fragment.isLoading and the lifecycle owner, which
 * is handed that state. It then passes the state's value, with a content slot built from
 * testNavigationContentSlot(fragment), to s_2.e. While the state is still false it also emits one
 * extra layout node holding V1_2.b. Each remembered value sits between an L(key) and D() pair, so
 * those calls must stay balanced and in this order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.V1_2
import androidx.compose.runtime.S_2
import androidx.compose.runtime.b
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.node.g_2
import com.tellefen.android.auth.ui.navigation.profile.ProfileComposeLambda
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a_2
import composehelpers.b
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.a
import composehelpers.n

/**
 * Acts as a two-argument composable body: the first argument must be a j_2 and the second a
 * Number, or the casts below throw ClassCastException.
 */
class TestNavigationContentLambda(
    private val fragment: TestNavigationFragment
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerStub: Any?, changed: Any?) {
        val composer = composerStub as j_2
        val changedInt = (changed as Number).toInt()
        // The body runs unless the low two bits of changed equal 2 and s() returns true; for
        // example changed 2 with s() true goes to w(), while changed 0 always renders.
        if ((changedInt and 3) != 2 || !composer.s()) {
            val isLoading = fragment.isLoading
            composer.L(-1096323259)
            val lifecycleOwner: androidx.lifecycle.A_2 = composer.y(X0.a_2.a_5)
            composer.L(1819320458)
            var loadedNavigation = composer.f()
            val composerEmpty = j_2.a_2.a
            // Identity check against j_2.a_2.a: only when the slot holds that value is a new state
            // created with initial false and stored with E, so later passes reuse the same object.
            if (loadedNavigation === composerEmpty) {
                loadedNavigation = androidx.compose.runtime.v_2.f(false, r0_2.b)
                composer.E(loadedNavigation)
            }
            // Flag kept in sync with the fragment's live data by the effect below
            val loadedNavigationState = loadedNavigation as q0_2<Boolean>
            composer.D()
            composer.L(1819323898)
            // Non-short-circuit or, so k runs for both keys on every pass; with || the second call
            // would be skipped whenever the first returned true.
            val dependencies = composer.k(isLoading) or composer.k(lifecycleOwner)
            var remembered = composer.f()
            // A new effect object is built on the first pass or when either key reports a change;
            // otherwise the stored one is reused.
            if (dependencies || remembered === composerEmpty) {
                remembered = ProfileComposeLambda(isLoading, lifecycleOwner, loadedNavigationState)
                composer.E(remembered)
            }
            // Parameter and result types of the effect are erased at runtime
            val effect = remembered as (Any?) -> Nothing
            composer.D()
            S_2.b(isLoading, lifecycleOwner, effect, composer)
            composer.D()
            androidx.compose.animation.s_2.e(
                loadedNavigationState.value,
                null,
                null,
                null,
                null,
                androidx.compose.runtime.internal.b_2.c(-129203167, testNavigationContentSlot(fragment), composer),
                composer,
                196608,
                30
            )
            // Progress indicator while the flag is still false
            if (!loadedNavigationState.value) {
                val fillModifier = B0_2.c
                val columnPolicy = r_2.a(e_2.e, androidx.compose.ui.b_2.a_2.n, composer, 54)
                val compositeKeyHash = composer.F()
                val localMap = composer.A()
                val materializedModifier = androidx.compose.ui.g_2.c(composer, fillModifier)
                val nodeFactory = g_2.a_2.b_4
                // When u() is not a d_2, r0_2.q() is called and a NullPointerException ends the
                // call before any node is emitted.
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }
                Z0_2.b(g_2.a_2.f, composer, columnPolicy)
                Z0_2.b(g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = g_2.a_2.g
                // B5.c_2.v runs only when l() is true or the slot's stored value differs from
                // compositeKeyHash, so an unchanged hash on a later pass skips it.
                if (composer.l() || composer.f() != compositeKeyHash) {
                    B5.c_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Z0_2.b(g_2.a_2.d_4, composer, materializedModifier)
                V1_2.b(0f, 0, 0, 31, 0L, 0L, composer, null)
                // Closes the node opened by r() above and must follow the V1_2.b child call.
                composer.J()
            }
        } else {
            // Skipped pass: only w() is called and none of the state, effect or nodes above are
            // touched.
            composer.w()
        }
    }
}
