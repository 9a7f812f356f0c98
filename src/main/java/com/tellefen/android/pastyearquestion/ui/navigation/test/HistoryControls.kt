/*
 * Emits an outer layout node holding a z_2.b element wired to a MultiActionCallback, then an inner
 * node holding an L_2.c element wired to a BooleanStateAction. Each node follows one fixed
 * sequence: the applier check, r(), then t() or B(), then measure policy, locals, key hash and
 * modifier, and only after that its children. Both callbacks are stored with composer.E and read
 * back with composer.f, so recompositions reuse them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.L_2
import androidx.compose.material.z_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.ui.navigation.BooleanStateAction
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.MultiActionCallback
import com.tellefen.android.tests.models.TestAnalysisSummary
import util.ComposeNodeUpdates
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a
import composehelpers.b
import composehelpers.f
import composehelpers.g
import composehelpers.j
import composehelpers.k
import composehelpers.l
import composehelpers.m
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w

/**
 * Implements Function2<Composer, Int, Unit>, so an instance can be passed wherever a content
 * lambda of that shape is expected, as HistorySurface does. All inputs arrive through the
 * constructor.
 */
class HistoryControls(
    @JvmField val fragment: TestsHistoryFragment,
    @JvmField val pagingItems: LazyPagingItems<*>,
    @JvmField val viewModel: TestAnalysisSummary,
    @JvmField val menuExpanded: q0_2<Boolean>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skip rule: with changed = 2 or 6 the low two bits are 2, and if composer.s() also
        // returns true, only composer.w() runs and nothing below is emitted. With changed = 0 or 3
        // the body always runs.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = Modifier
            val columnModifier = p0_2.f(B0_2.d(modifier, 1f), 16f)
            val columnPolicy = r_2.a(Arrangement.g(8f), Alignment.m, composer, 6)
            val columnHash = composer.F()
            val columnLocals = composer.A()
            val columnMaterialized = androidx.compose.ui.g_2.c(composer, columnModifier)
            val constructor = ComposeUiNode.b_4
            if (composer.u() !is Applier<*>) {
                r0_2.q()
            }
            // Column layout node
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            val setMeasurePolicy = ComposeUiNode.f
            Z0_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ComposeUiNode.e_4
            Z0_2.b(setLocals, composer, columnLocals)
            val setKeyHash = ComposeUiNode.g
            // The composite key hash is written when l() is true or when composer.f() returns a
            // value different from columnHash, so an unchanged hash is not written again.
            if (composer.l() || composer.f() != columnHash) {
                ComposeNodeUpdates.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.d_4
            Z0_2.b(setModifier, composer, columnMaterialized)
            composer.L(-1123335342)
            val actionChanged = composer.k(fragment) or composer.k(pagingItems) or composer.k(viewModel)
            var deleteAction = composer.f()
            val empty = Composer.a
            // deleteAction is rebuilt when composer.k reports a change for fragment, pagingItems
            // or viewModel, or when the read returns the Composer.a marker. Otherwise the stored
            // instance is reused. Because `or` does not short-circuit, all three k calls run on
            // every pass.
            if (actionChanged || deleteAction === empty) {
                deleteAction = MultiActionCallback(fragment, pagingItems, viewModel, menuExpanded, 2)
                composer.E(deleteAction)
            }
            composer.D()
            z_2.b(
                deleteAction as Function0<Unit>, null, false, null, null,
                TestComposableSingletons.deleteMenuItemLambda, composer, 196608, 30
            )
            val rowModifier = B0_2.d(modifier, 1f)
            val rowPolicy = w0_2.b(Arrangement.b, Alignment.j, composer, 6)
            val rowHash = composer.F()
            val rowLocals = composer.A()
            val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
            if (composer.u() !is Applier<*>) {
                r0_2.q()
            }
            // Row layout node
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, rowPolicy)
            Z0_2.b(setLocals, composer, rowLocals)
            if (composer.l() || composer.f() != rowHash) {
                ComposeNodeUpdates.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            Z0_2.b(setModifier, composer, rowMaterialized)
            composer.L(-484252776)
            var openMenu = composer.f()
            // openMenu is created only when the read returns Composer.a and has no change keys, so
            // it keeps the menuExpanded it was first built with.
            if (openMenu === empty) {
                openMenu = BooleanStateAction(menuExpanded, 6)
                composer.E(openMenu)
            }
            composer.D()
            L_2.c(
                openMenu as Function0<Unit>, null, false, null, null, null,
                TestComposableSingletons.textButtonLambda, composer, 805306374, 510
            )
            // The two J() calls pair with the two r() calls above, the inner node first and then
            // the outer one, so the inner node is emitted as a child of the outer.
            composer.J()
            composer.J()
        }
    }
}
