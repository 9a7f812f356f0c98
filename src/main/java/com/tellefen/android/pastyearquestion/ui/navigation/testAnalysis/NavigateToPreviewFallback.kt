/*
 * Regroups a question list by status off the main thread, pushes the map into the analysis view
 * model, and then opens the preview route. run must be called from a coroutine; its scope argument
 * is used only for the cancellation check.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.groupByStatus
import com.tellefen.android.pastyearquestion.models.groupsToMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class NavigateToPreviewFallback(
    private val navController: NavController,
    private val viewModel: TestAnalysisFragment.TestAnalysisViewModel,
    private val questions: List<PastYearQuestion>,
) {
    suspend fun run(scope: CoroutineScope) {
        // withContext suspends until the grouping and the view model update finish, so navigation
        // happens only after the update.
        withContext(Dispatchers.IO) {
            val groups = questions.groupByStatus()
            viewModel.updateGroups(groups.groupsToMap())
        }

        // Navigation is skipped if the caller's scope was cancelled during the IO step.
        if (!scope.isActive) return

        navController.navigate(
            route = "past-question-test-analysis-preview/{questionId}",
            navOptions = navOptions {
                // A preview already on top of the back stack is reused rather than stacked again.
                launchSingleTop = true
                restoreState = true
            }
        )
    }
}
