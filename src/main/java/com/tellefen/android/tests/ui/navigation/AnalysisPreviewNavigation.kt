/*
 * Builds grouped preview questions for a finished test off the main thread, hands them to the
 * analysis view model and opens the preview route. The invoke method runs the loader on the
 * default dispatcher and then returns to the caller's context. There it publishes the groups
 * before navigating, so the data is set by the time the route is requested.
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

class AnalysisPreviewNavigation(
    private val analysisViewModel: TestAnalysisViewModel,
    private val navController: NavController,
    private val test: TestAnalysisDetail,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val previewGroups = withContext(Dispatchers.Default) {
            AnalysisQuestionsLoader(test).load()
        }
        // Skips publishing and navigating if the caller's scope was cancelled while the groups
        // were being built.
        if (scope.isActive) {
            analysisViewModel.publishAnalysis(previewGroups)
            navController.navigate("test-analysis/preview") {
                // launchSingleTop keeps a repeated request from stacking a second copy of the
                // preview destination on the back stack.
                launchSingleTop = true
            }
        }
    }

    private class AnalysisQuestionsLoader(private val test: TestAnalysisDetail) {
        suspend fun load(): Map<String, List<TestQuestion>> {
            val orderedQuestions = mutableListOf<TestQuestion>()
            // Flattens the questions of every section, in section order, before they are grouped
            // with the recorded states.
            test.test.sections.forEach { section ->
                orderedQuestions.addAll(section.questions)
            }
            return getPreviewGroups(orderedQuestions, test.state)
        }
    }
}
