/*
 * Composable body for the test analysis screen: it collects the fragment view model's analysis
 * loader state flow and shows the loading overlay for the current state across the full size. Only
 * when that state is a success does it add a LazyColumn. The list content lambda is built from the
 * state, navController, fragment and activity. It is remembered inside a replace group, so it is
 * rebuilt only when one of those four reports a change or nothing was stored yet.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.j_2
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.fragment.app.v_2
import androidx.navigation.i
import com.tellefen.android.design.views.loadingOverlay as LoadingController
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.TestAnalysisListContent
import uistate.isSuccess

class TestAnalysisContent(
    @JvmField val testAnalysisFragment: TestAnalysisFragment,
    @JvmField val navController: i,
    @JvmField val fragmentActivity: v_2
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the body is left
        // as it was in the last composition.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = composehelpers.ComposerCalls.value(composer) { (testAnalysisFragment.viewModel.analysisLoader.stateFlow).collectAsState() }
            val value = uiState.value
            val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
            // The overlay is drawn for every state, before the success check, so it is part of the
            // screen whether or not the list appears.
            LoadingController(fillMaxSize, value, composer, 6, 0)
            if (uiState.value.isSuccess()) {
                val spacing = 8f
                // The same 8 dp is used for the list's vertical padding and for the gap between
                // items; horizontal padding is 0.
                val contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = androidx.compose.ui.unit.Dp(0.0f), vertical = androidx.compose.ui.unit.Dp((spacing).toFloat()))
                val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()))
                composer.startReplaceGroup(-1567705587)
                val stateChanged = composer.changedInstance(uiState)
                val dependenciesChanged = stateChanged or composer.changed(navController) or composer.changed(testAnalysisFragment)
                val anyChanged = dependenciesChanged or composer.changed(fragmentActivity)
                var content = composer.rememberedValue()
                // Composer.Empty marks a slot with nothing remembered yet, so the first
                // composition always builds the list lambda.
                if (anyChanged || content === androidx.compose.runtime.Composer.Empty) {
                    content = TestAnalysisListContent(uiState, navController, testAnalysisFragment, fragmentActivity)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as (androidx.compose.foundation.lazy.LazyListScope) -> Unit
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier = fillMaxSize, contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = listContent) }
            }
        }
    }
}
