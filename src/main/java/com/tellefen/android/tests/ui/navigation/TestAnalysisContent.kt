package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.j_2
import androidx.fragment.app.v_2
import androidx.navigation.i
import com.tellefen.android.design.views.LoadingController
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.TestAnalysisListContent
import uistate.isSuccess

class TestAnalysisContent(
    @JvmField val testAnalysisFragment: TestAnalysisFragment,
    @JvmField val navController: i,
    @JvmField val fragmentActivity: v_2
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val uiState = androidx.compose.runtime.v_2.b(testAnalysisFragment.viewModel.language.state, composer)
            val value = uiState.value
            val fillMaxSize = androidx.compose.foundation.layout.B0_2.c
            // The loading controller is drawn for every state. The list below is added only on
            // success.
            LoadingController(fillMaxSize, value, composer, 6, 0)
            if (isSuccess(uiState.value)) {
                // The same 8f is used for the list's content padding and for the gap between
                // items.
                val spacing = 8f
                val contentPadding = androidx.compose.foundation.layout.p0_2.a(0.0f, spacing, 1)
                val verticalArrangement = androidx.compose.foundation.layout.e_2.g(spacing)
                composer.L(-1567705587)
                val stateChanged = composer.K(uiState)
                // Kotlin's `or` does not short-circuit, so every composer.k check runs on each
                // pass even after an earlier one reports a change.
                val dependenciesChanged = stateChanged or composer.k(navController) or composer.k(testAnalysisFragment)
                val anyChanged = dependenciesChanged or composer.k(fragmentActivity)
                var content = composer.f()
                // The list content is rebuilt when any of the four inputs changed or nothing is
                // stored yet.
                if (anyChanged || content === j_2.a_2.a) {
                    content = TestAnalysisListContent(uiState, navController, testAnalysisFragment, fragmentActivity)
                    composer.E(content)
                }
                val listContent = content as (androidx.compose.foundation.lazy.C_2) -> Unit
                composer.D()
                androidx.compose.foundation.lazy.b_2.a(
                    fillMaxSize, null, contentPadding, false, verticalArrangement, null, null, false,
                    listContent, composer, 24966, 234
                )
            }
        }
    }
}
