/*
 * Computes a performance summary for the view model's questions on the Default dispatcher and
 * publishes it through a Compose state.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.runtime.MutableState
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.models.GroupPerformanceCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PerformanceLoader(
    viewModel: TestAnalysisFragment.TestAnalysisViewModel,
    performance: MutableState<PastYearQuestionTest.Performance>
) {
    val questions = viewModel.testQuestions;
    // The state is assigned only after GroupPerformanceCoroutine returns, so readers keep the
    // previous value until the new result is ready.
    performance.value = withContext(Dispatchers.Default, GroupPerformanceCoroutine(questions, null))
}
