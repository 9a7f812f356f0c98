package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.ui.navigation.QuestionMapDialog
import com.tellefen.android.tests.ui.navigation.TestAnalysisFragment
import com.tellefen.android.tests.ui.navigation.TestAnalysisItemContent

/**
 * The test-series analysis list: the attempt's summary (score, correct, wrong, not attempted, time)
 * and a card per section (TestAnalysisItemContent); the question map opens from the summary.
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
        val performance = analysis.performance
        scope.item(key = "summary") {
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), elevation = 2.dp) {
                Column(Modifier.padding(16.dp)) {
                    Text(analysis.title, style = MaterialTheme.typography.h6)
                    Text("Score ${performance.marks} / ${performance.maxMarks}")
                    Text("Correct ${performance.correct} • Wrong ${performance.wrong} • Not attempted ${performance.none}")
                    Text("Time ${performance.timeSpent.formatHoursMinutesSeconds()}")
                    TextButton(onClick = { QuestionMapDialog().show(fragment.childFragmentManager, "questionMap") }) {
                        Text("Question map")
                    }
                }
            }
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
