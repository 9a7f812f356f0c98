package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import app.callbacks.MultiCallback
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.loadingOverlay

/**
 * Column filling the area inside contentPadding. It holds a loading overlay driven by resultState
 * and, once the state carries data, the pager of groups.
 */
class TestAnalysisPagerScreen(
    private val pagerState: androidx.compose.foundation.pager.b_2,
    private val resultState: q0_2,
    private val fragment: TestAnalysisGroupFragment,
    private val navController: androidx.navigation.i
) : Function3<r0_2, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(contentPadding: r0_2, composer: j_2, changed: Int) {
        val flags = if ((changed and 6) == 0) changed or (if (composer.K(contentPadding)) 4 else 2) else changed
        if ((flags and 0x13) == 18 && composer.s()) {
            composer.w()
            return
        }
        val modifier = androidx.compose.ui.h_2.a_2.a
        val fillMaxSize: FillElement = B0_2.c
        val columnModifier = p0_2.e(fillMaxSize, contentPadding)
        val verticalArrangement = androidx.compose.foundation.layout.e_2.c
        val measurePolicy = androidx.compose.foundation.layout.r_2.a(
            verticalArrangement,
            androidx.compose.ui.b_2.a_2.m,
            composer,
            0
        )
        val currentCompositeKeyHash = composer.F()
        val localMap: D0_2 = composer.A()
        val materialized = androidx.compose.ui.g_2.c(composer, columnModifier)
        val constructor = androidx.compose.ui.node.g_2.a_2.b_4
        // Throws unless composer.u() is a d_2, so nothing below runs in that case.
        if (composer.u() !is androidx.compose.runtime.d_2) {
            androidx.compose.runtime.r0_2.q()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.t(constructor)
        } else {
            composer.B()
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The key hash is written on first insertion, or when the stored value differs from
        // currentCompositeKeyHash.
        if (composer.l() || composer.f() != currentCompositeKeyHash) {
            MultiCallback.startKeyedGroup(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
        val state: u1_2 = resultState
        // The overlay is drawn for every state, including null, before the pager is considered.
        loadingOverlay(fillMaxSize, state.value as UiState<*>?, composer, 6, 0)
        val value = state.value as UiState<*>?
        var items: List<TestAnalysisGroupFragment.GroupViewModel.Group>? = null
        // A null state or null data leaves items null, so only the overlay is shown and no pager
        // is added.
        if (value != null) {
            // Unchecked cast: a list of another element type fails only later, when a page reads
            // an element as a Group.
            items = value.data as List<TestAnalysisGroupFragment.GroupViewModel.Group>?
        }
        composer.L(180177977)
        if (items != null) {
            val pagerModifier = MultiCallback.fillRemaining(B0_2.d(modifier, 1.0f))
            val verticalAlignment = androidx.compose.ui.b_2.a_2.j
            val pageContent = androidx.compose.runtime.internal.b_2.c(
                -1224221248,
                TestAnalysisPagerItem(items, fragment, navController),
                composer
            )
            androidx.compose.foundation.pager.p_2.a(
                pagerState, pagerModifier, null, null, 0, 0.0f, verticalAlignment, null, false, false, null, null,
                null, pageContent, composer, 1572864, 3072, 8124
            )
        }
        composer.D()
        composer.J()
    }
}
