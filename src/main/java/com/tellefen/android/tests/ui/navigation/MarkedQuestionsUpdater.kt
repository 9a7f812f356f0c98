/*
 * Collects a test's marked questions, in section order, on the default dispatcher and writes them
 * into a Compose state list, so UI reading that state recomposes with the new list.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.MutableState
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkedQuestionsUpdater(
    private val test: TestAnalysisDetail,
    private val markedQuestions: MutableState<List<TestQuestion>>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.Default) {
            MarkedQuestionsCollector(test).collect()
        }
        // The write happens after withContext returns, so the state is set from the caller's
        // context rather than from the background dispatcher.
        markedQuestions.value = result
    }

    private class MarkedQuestionsCollector(private val test: TestAnalysisDetail) {
        fun collect(): List<TestQuestion> {
            val orderedQuestions = mutableListOf<TestQuestion>()
            test.test.sections.forEach { section ->
                orderedQuestions.addAll(section.questions)
            }
            // A question is kept when its recorded state has isMarked set, or when the default
            // UserState does if no state is recorded.
            return orderedQuestions.filter { question ->
                val state = test.state[question.questionId] ?: TestQuestion.UserState()
                state.isMarked
            }
        }
    }
}
