/*
 * Renders the personalize screen from fragment.viewModel.state, which is read through D_2.q on
 * every pass. While that state is null it takes the branch marked as a progress indicator. Once
 * the state is present, it builds an outer column holding an inner column with PaperPager and the
 * foundation.pager call, and then passes a PersonalizeButtonContent into O_2.a. One coroutine
 * scope, stored in the composer the first time through, is shared by TabsContent and
 * PersonalizeButtonContent. One pager state object feeds PaperPager, TabsContent and the pager.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.j_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.ComposeView
import app.callbacks.MultiCallback
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.q
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.j
import composehelpers.m
import composehelpers.n

class PersonalizePagerContent2(private val fragment: PersonalizeFragment, private val composeView: ComposeView) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0x3) != 2 || !composer.s()) {
            // The cast is to a nullable State, so a null value selects the indicator branch below.
            val state = androidx.work.impl.D_2.q(fragment.viewModel.state, composer).value as PersonalizeFragment.ViewModel.State?
            val emptyMarker = j_2.a_2.a
            // Coroutine scope remembered for the lifetime of the composition
            var scopeHolder = composer.f()
            // The B_2 holder is built and stored only when f() returns j_2.a_2.a, so later passes
            // reuse the same holder and its scope. Unlike the page-count slot, no changed-input
            // check can rebuild it.
            if (scopeHolder === emptyMarker) {
                val holder = androidx.compose.runtime.B_2(androidx.compose.runtime.S_2.f(composer))
                composer.E(holder)
                scopeHolder = holder
            }
            val scope = (scopeHolder as androidx.compose.runtime.B_2).a
            val modifier = androidx.compose.ui.h_2.a_2.a
            if (state == null) {
                // No state yet: centered progress indicator
                composer.L(1644516995)
                val fillModifier = androidx.compose.foundation.layout.B0_2.c
                val alignment = androidx.compose.ui.b_2.a_2.n
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.e, alignment, composer, 54)
                val compositeKeyHash = composer.F()
                val localMap = composer.A()
                val materializedModifier = androidx.compose.ui.g_2.c(composer, fillModifier)
                val nodeFactory = g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.r0_2.q()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }
                androidx.compose.runtime.Z0_2.b(g_2.a_2.f, composer, measurePolicy)
                androidx.compose.runtime.Z0_2.b(g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = g_2.a_2.g
                if (composer.l() || composer.f() != compositeKeyHash) {
                    MultiCallback.updateCompositeKeyHash(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash, setCompositeKeyHash
                    )
                }
                androidx.compose.runtime.Z0_2.b(g_2.a_2.d_4, composer, materializedModifier)
                // Only literal values reach V1_2.b; nothing from state or fragment is passed.
                androidx.compose.material.V1_2.b(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                // J() matches the single r() in this branch, and D() matches L(1644516995), closed
                // in reverse order of opening.
                composer.J()
                composer.D()
            } else {
                // The non-null branch opens L(1645479793) and then a nested L(-224034313) around
                // the page-count slot. The D() right after the slot closes the nested one, and the
                // D() at the end closes the outer one.
                composer.L(1645479793)
                composer.L(-224034313)
                val fragmentChanged = composer.k(fragment)
                var pageCount = composer.f()
                // The s_2(17, fragment) value is rebuilt when k(fragment) reports a change or the
                // slot holds j_2.a_2.a. Otherwise the stored value is reused.
                if (fragmentChanged || pageCount === emptyMarker) {
                    pageCount = androidx.work.impl.s_2(17, fragment)
                    composer.E(pageCount)
                }
                composer.D()
                @Suppress("UNCHECKED_CAST")
                val currentPageState = androidx.compose.foundation.pager.V_2.b(0, pageCount as Function0<Int>, composer, 0, 3)
                val fillWidthModifier = androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f)
                val columnArrangement = androidx.compose.foundation.layout.e_2.c
                val columnAlignment = androidx.compose.ui.b_2.a_2.m
                // Outer column node
                val outerMeasurePolicy = androidx.compose.foundation.layout.r_2.a(columnArrangement, columnAlignment, composer, 0)
                val outerKeyHash = composer.F()
                val outerLocalMap = composer.A()
                val outerMaterializedModifier = androidx.compose.ui.g_2.c(composer, fillWidthModifier)
                // This nodeFactory and the setCompositeKeyHash below are also used by the inner
                // column, which reads no copies of its own.
                val nodeFactory = g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.r0_2.q()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }
                androidx.compose.runtime.Z0_2.b(g_2.a_2.f, composer, outerMeasurePolicy)
                androidx.compose.runtime.Z0_2.b(g_2.a_2.e_4, composer, outerLocalMap)
                val setCompositeKeyHash = g_2.a_2.g
                if (composer.l() || composer.f() != outerKeyHash) {
                    MultiCallback.updateCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.Z0_2.b(g_2.a_2.d_4, composer, outerMaterializedModifier)
                // Inner column node holding the tabs and the pager
                val innerModifier = androidx.compose.foundation.layout.B0_2.d(MultiCallback.adjustModifier(modifier), 1.0f)
                val innerMeasurePolicy = androidx.compose.foundation.layout.r_2.a(columnArrangement, columnAlignment, composer, 0)
                val innerKeyHash = composer.F()
                val innerLocalMap = composer.A()
                val innerMaterializedModifier = androidx.compose.ui.g_2.c(composer, innerModifier)
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.r0_2.q()
                }
                composer.r()
                if (composer.l())
                    composer.t(nodeFactory)
                else
                    composer.B()

                androidx.compose.runtime.Z0_2.b(g_2.a_2.f, composer, innerMeasurePolicy)
                androidx.compose.runtime.Z0_2.b(g_2.a_2.e_4, composer, innerLocalMap)
                if (composer.l() || composer.f() != innerKeyHash) {
                    MultiCallback.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.Z0_2.b(g_2.a_2.d_4, composer, innerMaterializedModifier)
                // TabsContent receives the same scope and pager state that the button and pager
                // use, wrapped by b_2.c under key 1847011821.
                PaperPager(
                    currentPageState, fragment.viewModel.sections, state,
                    androidx.compose.runtime.internal.b_2.c(1847011821, TabsContent(fragment, currentPageState, scope), composer),
                    composer, 3072
                )
                // PersonalizePagerContent takes only the fragment, so no value from state reaches
                // the page content through this call.
                androidx.compose.foundation.pager.p_2.a(
                    currentPageState, MultiCallback.adjustModifier(modifier), null, null, 0, 0.0f,
                    androidx.compose.ui.b_2.a_2.j, null, false, false, null, null, null,
                    androidx.compose.runtime.internal.b_2.c(1522638457, PersonalizePagerContent(fragment), composer),
                    composer, 1572864, 3072, 8124
                )

                // This J() follows the inner column's r() and comes before O_2.a. PaperPager and
                // the pager calls therefore fall within the inner r()/J() pair, while O_2.a falls
                // only within the outer one.
                composer.J()
                // A new PersonalizeButtonContent is created on each pass with the current state,
                // so its selectedCount check always sees the latest value read above.
                androidx.compose.material.O_2.a(
                    androidx.compose.foundation.layout.B0_2.d(modifier, 1.0f), null, 0L, null, 0.0f,
                    androidx.compose.runtime.internal.b_2.c(1682801870, PersonalizeButtonContent(state, scope, fragment, composeView), composer),
                    composer, 1572870, 62
                )
                // J() matches the outer column's r(), and D() then matches L(1645479793). The
                // nested L(-224034313) was already matched right after the page-count slot.
                composer.J()
                composer.D()
            }

        } else {
            composer.w()
        }
    }
}
