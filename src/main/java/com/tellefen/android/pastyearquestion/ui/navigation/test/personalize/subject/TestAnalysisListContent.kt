package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.ui.navigation.AnalysisItemSection
import com.tellefen.android.tests.ui.navigation.TestAnalysisFragment
import com.tellefen.android.tests.ui.navigation.TestAnalysisLazyItem

/**
 * The test-series analysis list: the attempt's summary (score, correct, wrong, not attempted, time)
 * (AnalysisItemSection) and a card per section (TestAnalysisLazyItem); the question map opens from
 * the summary.
 * Filled from the loaded analysis; nothing is listed before it has loaded.
 */
class TestAnalysisListContent(
    private val uiState: State<UiState<*, *>>,
    private val navController: NavController,
    private val fragment: TestAnalysisFragment,
    private val activity: FragmentActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val analysis = uiState.value.data as? TestAnalysisDetail ?: return
        // The grade card: the first commit's AnalysisItemSection.
        scope.item(key = "summary") {
            AnalysisItemSection(navController, analysis, fragment).invoke(this, currentComposer, 0)
        }
        // A card per section, side by side: its figures, its group analyses and its questions
        // (the first commit's TestAnalysisLazyItem).
        scope.item(key = "sections") {
            TestAnalysisLazyItem(analysis, navController, fragment, fragment.childFragmentManager).invoke(this, currentComposer, 0)
        }
    }
}
