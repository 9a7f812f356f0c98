/*
 * Fetches data narrowed by the chosen chapters, papers and out-of-syllabus flag, and publishes it
 * through topicsState as loading, then success or error, leaving other states untouched.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import kotlinx.coroutines.CoroutineScope

class GetQuestionTypesCoroutine(
    private val viewModel: ChaptersFragment.ChaptersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.topicsState.value = UiState.loading()
            // toList sends copies of the selections, so later edits don't change this request. The
            // flag is the out-of-syllabus choice.
            val chapters = PastQuestionService.repository.fetchFilteredQuestions(
                viewModel.selectedChapters.toList(),
                viewModel.selectedPapers.toList(),
                viewModel.includeOutOfSyllabus.value
            )
            viewModel.topicsState.value = UiState.success(chapters)
        } catch (e: ServiceException) {
            // Only ServiceException becomes an error state; any other exception leaves topicsState
            // at loading and propagates to the launching scope.
            viewModel.topicsState.value = UiState.error(e)
        }
    }
}
