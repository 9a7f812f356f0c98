/*
 * Reloads the quiz home data for the view model's current period filter. Both contentState and
 * refreshState are set to loading, then upcoming quizzes, attempted quizzes and statuses for the
 * attempted ids are fetched one after another. On success, quizResults gets the status map,
 * contentState the attempted list and refreshState the upcoming list. A ServiceException from any
 * fetch sets both states to that error instead.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.api.PyqApiService
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import kotlinx.coroutines.CoroutineScope
import v2.AppService

class RefreshPageContinuation(
    private val viewModel: QuizHomeFragment.QuizHomeViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The launchable form some callers build, with their (unused) completion. */
    constructor(viewModel: QuizHomeFragment.QuizHomeViewModel, completion: Any?) : this(viewModel)


    override suspend fun invoke(scope: CoroutineScope) {
        // The filter is read once before any request, so a change made while the calls run does
        // not affect this load.
        val str = viewModel.periodFilter.value
        viewModel.contentState.value = UiState.StateFactory.loading()
        viewModel.refreshState.value = UiState.StateFactory.loading()
        try {
            val upcoming: List<UpcomingQuiz> = PyqApiService.getUpcomingQuizzes(
                AppService.appId(),
                AppService.platform(),
                AppService.version(),
                str
            )
            val attempted = PyqApiService.getAttemptedQuizzes(
                AppService.appId(),
                AppService.platform(),
                AppService.version(),
                str
            )
            // The ids come from the attempted quizzes, not the upcoming ones.
            val ids = attempted.map { it.id }
            // Statuses are only requested when there is at least one live quiz
            val quizStatuses = if (ids.isEmpty()) {
                emptyMap()
            } else {
                // A null status result is turned into a NullPointerException by !!, which the
                // ServiceException catch does not handle.
                PyqApiService.getQuizStatuses(ids)!!
            }
            // If an earlier call throws, quizResults keeps its previous value, because it is
            // written only after every fetch has returned.
            viewModel.quizResults.value = quizStatuses
            viewModel.contentState.value = UiState.StateFactory.success(attempted)
            viewModel.refreshState.value = UiState.StateFactory.success(upcoming)
        } catch (e: ServiceException) {
            // Both states take the same exception. Exceptions of any other type propagate and
            // leave both states at loading.
            viewModel.contentState.value = UiState.StateFactory.error(e)
            viewModel.refreshState.value = UiState.StateFactory.error(e)
        }
    }
}
