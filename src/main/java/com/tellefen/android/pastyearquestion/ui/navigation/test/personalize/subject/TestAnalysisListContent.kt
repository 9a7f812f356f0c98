package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.getPerformance
import com.tellefen.android.tests.ui.navigation.QuestionMapDialog
import com.tellefen.android.tests.ui.navigation.TestAnalysisFragment
import kotlinx.coroutines.runBlocking

/**
 * The test-series analysis list: the attempt's summary (score, correct, wrong, not attempted, time)
 * and a row per section that opens the section's analysis; the question map opens from the
 * summary. Filled from the loaded analysis; nothing is listed before it has loaded.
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
        analysis.test.sections.forEachIndexed { index, section ->
            scope.item(key = "section-$index") {
                // Computed from the attempt's answers the analysis carries, section by section.
                val figures = runBlocking { section.questions.getPerformance(analysis.state) }
                Row(
                    Modifier.fillMaxWidth().clickable {
                        // {id} is the grouping the group screen builds (1: by time spent, as the
                        // section's first grouping link opens it); the analysis is the one loaded.
                        navController.navigate(
                            "test-analysis/group/${Uri.encode(section.title)}/1?pos=$index"
                        )
                    }.padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Text(section.title, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
                    Text("${figures.marks} / ${figures.maxMarks}")
                }
            }
        }
    }
}
