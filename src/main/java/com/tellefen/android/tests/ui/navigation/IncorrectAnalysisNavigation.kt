/*
 * Builds preview groups limited to questions whose recorded state is marked, publishes them to the
 * analysis view model and navigates to the preview route. Loading runs on the default dispatcher.
 * Publishing and navigation then happen in the caller's context, and only while its scope is
 * active.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.navigation.NavController
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.getPreviewGroups
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class IncorrectAnalysisNavigation(
    private val analysisViewModel: TestAnalysisViewModel,
    private val navController: NavController,
    private val test: TestAnalysisDetail,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val previewGroups = withContext(Dispatchers.Default) {
            IncorrectQuestionsLoader(test).load()
        }
        // Cancellation during loading leaves both the view model and the back stack untouched.
        if (scope.isActive) {
            analysisViewModel.publishAnalysis(previewGroups)
            // Uses the same route as the full preview navigation, with launchSingleTop preventing
            // a duplicate top entry.
            navController.navigate("test-analysis/preview") {
                launchSingleTop = true
            }
        }
    }

    private class IncorrectQuestionsLoader(private val test: TestAnalysisDetail) {
        suspend fun load(): Map<String, List<TestQuestion>> {
            val orderedQuestions = mutableListOf<TestQuestion>()
            // Collects questions section by section so the filtered list keeps the test's order.
            test.test.sections.forEach { section ->
                orderedQuestions.addAll(section.questions)
            }
            // Questions without a recorded state fall back to an empty one.
            val incorrectQuestions = orderedQuestions.filter { question ->
                val state = test.state[question.questionId] ?: TestQuestion.UserState()
                state.isMarked
            }
            // Groups are built from the filtered list but still receive the full state map. Any
            // group left empty is dropped, so a group whose questions were all unmarked does not
            // appear.
            return getPreviewGroups(incorrectQuestions, test.state).filterValues { it.isNotEmpty() }
        }
    }
}
