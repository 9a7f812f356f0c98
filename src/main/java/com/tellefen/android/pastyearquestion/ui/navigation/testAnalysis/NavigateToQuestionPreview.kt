/*
 * Regroups the questions off the main thread and updates the view model, as the fallback does, but
 * then opens the preview for one chosen question by putting its id into the route. The class also
 * implements a suspend function type taking a CoroutineScope, so an instance can be passed
 * wherever such a lambda is expected. invoke and run do the same work.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.groupByStatus
import com.tellefen.android.pastyearquestion.models.groupsToMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class NavigateToQuestionPreview(
    private val navController: NavController,
    private val question: PastYearQuestion,
    private val viewModel: TestAnalysisFragment.TestAnalysisViewModel,
    private val questions: List<PastYearQuestion>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form TestAnalysisLaunchAction (Java) builds it in, to launch it in its scope: the
     * decompiled coroutine's completion last, null for a fresh launch.
     */
    constructor(
        navController: NavController,
        question: PastYearQuestion,
        viewModel: TestAnalysisFragment.TestAnalysisViewModel,
        questions: List<PastYearQuestion>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(navController, question, viewModel, questions)

    /**
     * Delegates to run, so calling the instance as a function and calling run behave the same.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val groups = questions.groupByStatus()
            viewModel.updateGroups(groups.groupsToMap())
        }

        // If the scope was cancelled while the IO step ran, the method returns without navigating.
        if (!scope.isActive) return

        // Percent-encoding stops characters such as '/' or '?' in the id from splitting the route
        // into extra segments or a query. For example, the id a/b becomes a%2Fb.
        val encodedId = Uri.encode(question.questionId)
        // Fills the placeholder, so the id a/b gives past-question-test-analysis-preview/a%2Fb.
        val route = "past-question-test-analysis-preview/{questionId}".replace("{questionId}", encodedId)

        navController.navigate(
            route = route,
            navOptions = navOptions {
                // Together with restoreState, this reuses a preview already on top and restores
                // its saved state.
                launchSingleTop = true
                restoreState = true
            }
        )
    }
}
