/*
 * Fills a Compose state with those test questions whose isMarked flag is set, and does the
 * filtering on the Default dispatcher.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.runtime.MutableState
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.flatten
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MarkedQuestionsLoader(
    viewModel: TestAnalysisFragment.TestAnalysisViewModel,
    markedQuestions: MutableState<List<PastYearQuestion>>
) {
    // The state is assigned only after withContext resumes, so observers get the whole filtered
    // list in one write; if nothing is marked, they get an empty list.
    markedQuestions.value = withContext(Dispatchers.Default) {
        flatten(viewModel.testQuestions).filter {
            it.isMarked
        }
    }
}
