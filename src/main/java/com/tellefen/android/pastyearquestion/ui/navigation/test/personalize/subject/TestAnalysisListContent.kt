package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.ui.navigation.AnalysisItemSection
import com.tellefen.android.tests.ui.navigation.TestAnalysisFragment
import com.tellefen.android.tests.ui.navigation.TestAnalysisItemContent

/**
 * The test-series analysis list: the attempt's summary (score, correct, wrong, not attempted, time)
 * (AnalysisItemSection) and a card per section (TestAnalysisItemContent); the question map opens
 * from the summary.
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
        // A card per section, side by side: its figures, its group analyses and its questions.
        scope.item(key = "sections") {
            val sections = analysis.test.sections
            val card = TestAnalysisItemContent(
                sections, navController as NavHostController, analysis, fragment.childFragmentManager, fragment.viewModel
            )
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(sections.size) { index -> card(this, index) }
            }
        }
    }
}
