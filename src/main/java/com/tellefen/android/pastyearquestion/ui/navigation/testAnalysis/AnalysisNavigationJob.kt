package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Opens the preview of an analysis' questions (LoginActionHandler kind 7, launched in the screen's
 * scope): the questions [state] holds become the preview's groups, then [navController] goes to the
 * preview while the scope is still active.
 */
class AnalysisNavigationJob(
    private val navController: NavController,
    private val state: TestAnalysisFragment.AnalysisUiState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavigateToPreviewFallback(navController, state.viewModel, state.questions).run(scope)
    }
}
