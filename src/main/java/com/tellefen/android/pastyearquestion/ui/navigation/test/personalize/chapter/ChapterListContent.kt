/*
 * Renders the chapter picker as a callable that takes a composer p0 and an Int of flags p1. It
 * reads the fragment view model's chaptersState through D_2.q and always emits loadingOverlay for
 * that value. Only when the value isSuccess does it add a node holding a lazy list of the loaded
 * chapters and a button. The list's derived state (StateActionLambda), its LazyListContent and the
 * button's DispatchingAction are each stored through p0.E, and later calls reuse them until their
 * inputs report a change.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.B0_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.node.g_2
import androidx.work.impl.D_2
import com.tellefen.android.auth.ui.navigation.loginSignup.StateActionLambda
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.loadingOverlay
import com.tellefen.android.metadata.ui.common.LazyListContent
import app.callbacks.MultiCallback
import shapes.ButtonShapes
import uistate.isSuccess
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

internal class ChapterListContent(val fragment: QuestionTypesFragment) : (j_2, Int) -> Unit {
    override fun invoke(p0: j_2, p1: Int) {
        // The body runs unless the low two bits of p1 equal 2 and p0.s() is also true; only in
        // that case does control fall through to p0.w() at the end. For example, p1 = 6 gives 6
        // and 3 = 2, so the body is skipped only if p0.s() returns true.
        if (p1.and(0x3) != 0x2 || !p0.s()) {
            val state = D_2.q(fragment.viewModel.chaptersState, p0)
            // The value may be null; it goes to loadingOverlay unchanged, whatever state it is in.
            val value = state.value as UiState<*, *>?
            val companion = androidx.compose.ui.h_2.a_2.a
            // The same fill modifier is used for the overlay and, further down, for the node that
            // wraps the list and button.
            val fill: Modifier = B0_2.c
            loadingOverlay(fill, value, p0, 6, 0)
            // Everything from here to p0.J() is emitted only once the current value has loaded
            // (success). Otherwise only the overlay above is emitted.
            if ((state.value as UiState<*, *>?).isSuccess()) {
                val value1 = state.value as UiState<*, *>?
                val list = if (value1 != null) value1.data as List<*>? else null
                // Each p0.L with a fixed key is closed by p0.D once its stored object is settled,
                // before the next block opens; the three blocks use distinct keys.
                p0.L(2068260360)
                val listChanged = p0.K(list)
                var derived = p0.f()
                val empty = j_2.a_2.a
                // StateActionLambda is rebuilt only when p0.K(list) reports true or the slot read
                // by p0.f() is the empty value; otherwise the object stored on an earlier call is
                // reused.
                if (listChanged || derived === empty) {
                    derived = androidx.compose.runtime.v_2.d(StateActionLambda(state, 11))
                    p0.E(derived)
                }
                // This cast holds only because this branch is what writes the slot through p0.E.
                val derivedState = derived as u1_2<*>
                p0.D()

                // Chapter list with a continue button below it
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.c,
                    androidx.compose.ui.b_2.a_2.m,
                    p0,
                    0
                )
                // compositeKeyHash and localMap are read before p0.r() begins the node, then
                // written into it through Z0_2.b together with measurePolicy and modifier.
                val compositeKeyHash = p0.F()
                val localMap: D0_2 = p0.A()
                val modifier = androidx.compose.ui.g_2.c(p0, fill)
                val constructor = g_2.a_2.b_4
                if (p0.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                }
                p0.r()
                // p0.l() chooses between building the node from constructor and calling p0.B();
                // the same flag forces the hash to be applied below.
                if (p0.l())
                    p0.t(constructor)
                else
                    p0.B()
                Z0_2.b(g_2.a_2.f, p0, measurePolicy)
                Z0_2.b(g_2.a_2.e_4, p0, localMap)
                val setBlock = g_2.a_2.g
                // The hash is reapplied when p0.l() is true or when the value p0.f() returns
                // differs from compositeKeyHash.
                if (p0.l() || p0.f() != compositeKeyHash) {
                    MultiCallback.applyCompositeKeyHash(compositeKeyHash, p0, compositeKeyHash, setBlock)
                }
                Z0_2.b(g_2.a_2.d_4, p0, modifier)
                val listModifier = MultiCallback.applyHorizontalPadding(B0_2.d(companion, 1.0f))
                // This 8 is used for all four sides of contentPadding and for the gap between
                // items; the button reuses it as its second padding value, with 16 as the first.
                val spacing = 8f
                val contentPadding = s0_2(spacing, spacing, spacing, spacing)
                val arrangement = androidx.compose.foundation.layout.e_2.g(spacing)
                p0.L(-1485970883)
                val lambda =
                    p0.K(derivedState) or p0.k(fragment)
                var content = p0.f()
                if (lambda || content === empty) {
                    content = LazyListContent(derivedState, 6, fragment)
                    p0.E(content)
                }
                @Suppress("UNCHECKED_CAST")
                val listContent = content as (Any?) -> Unit
                p0.D()
                androidx.compose.foundation.lazy.b_2.a(
                    listModifier,
                    null,
                    contentPadding,
                    false,
                    arrangement,
                    null,
                    null,
                    false,
                    listContent,
                    p0,
                    24960,
                    234
                )
                // This is read on every call, so the button follows the current selection; an
                // empty set gives isEmpty true, which is passed negated as the button's third
                // argument.
                val isEmpty = fragment.viewModel.getSelectedChapters().isEmpty()
                val buttonModifier = p0_2.g(B0_2.d(companion, 1.0f), 16f, spacing)
                val buttonShape = ButtonShapes.standard
                p0.L(-1485915192)

                val value3 = p0.k(fragment)
                var action = p0.f()
                if (value3 || action === empty) {
                    // DispatchingAction depends only on fragment, so it is rebuilt only on the
                    // first run or when p0.k(fragment) reports true.
                    action = DispatchingAction(2, fragment)
                    p0.E(action)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = action as () -> Unit
                p0.D()
                androidx.compose.material.L_2.b(
                    onClick,
                    buttonModifier,
                    isEmpty.not(),
                    buttonShape,
                    null,
                    PrepareTestComposables.prepareTestLambda,
                    p0,
                    805306416,
                    472
                )
                // p0.J() closes the node that p0.r() began, after both the list and the button
                // have been emitted into it.
                p0.J()
                return
            }
            return
        }
        p0.w()
    }
}
