package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.C_2
import androidx.compose.material.s3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import com.tellefen.android.core.ui.UiState
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.j
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w

internal class PagerContentLambda(
    private val pagerState: androidx.compose.foundation.pager.b_2,
    private val fragment: TestAnalysisGroupFragment,
    private val resultState: q0_2,
    private val scope: kotlinx.coroutines.internal.f_2
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if (((changed and 3) != 2 || !composer.s())) {
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            val modifier = B0_2.d(modifierCompanion, 1.0f)
            val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.c, androidx.compose.ui.b_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.g_2.c(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            // Throws before any node work when composer.u() is not a d_2.
            if ((composer.u() !is androidx.compose.runtime.d_2)) {
                r0_2.q()
                throw kotlin.KotlinNothingValueException()
            }
            // Order matters: r(), then t or B, then the Z0_2.b setters, closed by J() at the end;
            // reordering breaks the pairing.
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The hash is written only when composer.l() is true or composer.f() differs from
            // compositeKeyHash, for example on the first pass.
            if ((composer.l() || composer.f() != compositeKeyHash)) {
                B5.c_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)
            val titleBarModifier = B0_2.d(modifierCompanion, 1.0f)
            val elevation = 0.0f
            // The title bar and back button come before the tab row and share the zero elevation.
            C_2.e(androidx.compose.runtime.internal.b_2.c(-487335177, TitleBarLambda(fragment), composer), titleBarModifier,
                androidx.compose.runtime.internal.b_2.c(-1956167815, BackButtonLambda(fragment), composer),
                null, 0L, 0L, elevation, composer, 1573302, 56)
            // A null result, or a result whose data is null, leaves tabs null.
            val state = (resultState.value as UiState<*>?)
            // Unchecked cast: a list of another element type only fails later, when an element is
            // read as a Group.
            @Suppress("UNCHECKED_CAST")
            val tabs = if ((state != null)) {
                (state.data as List<TestAnalysisGroupFragment.GroupViewModel.Group>?)
            } else {
                null
            }
            composer.L(-1869774972)
            // The tab row appears only once the groups are available.
            if ((tabs != null)) {
                // The tab row's selected index is the same pagerState.j() that the tab items
                // compare against.
                s3_2.a(pagerState.j(), B0_2.d(modifierCompanion, 1.0f), 0L, 0L, elevation,
                    androidx.compose.runtime.internal.b_2.c(1684334424, TabIndicatorLambda(pagerState), composer),
                    TestAnalysisComposables.emptyTopBarActions,
                    androidx.compose.runtime.internal.b_2.c(1025439064, TabItemsLambda(pagerState, tabs, scope), composer),
                    composer, 14377008, 12)
            }
            // Closes the L opened before the null check, whether or not the tab row was emitted.
            composer.D()
            composer.J()
        } else {
            composer.w()
        }
    }
}
