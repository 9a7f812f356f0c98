/*
 * Fetches chapter data for one country, exam group, exam and subject, and publishes it through
 * examState as loading, then success or error. It both reads and rewrites bulkMode, so after a
 * call that flag reflects the response.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import kotlinx.coroutines.CoroutineScope

class GetChaptersCoroutine(
    private val viewModel: ChaptersFragment.ChaptersViewModel,
    private val country: String,
    private val examGroup: String,
    private val exam: String,
    private val subject: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.examState.value = UiState.loading()
            val chapters = PastQuestionService.repository.fetchQuestion(
                country,
                examGroup,
                exam,
                subject,
                viewModel.bulkMode.value && viewModel.batchMode.value
            )
            // The request flag was read before this overwrite. Null options or a non-true
            // outOfSyllabus sets bulkMode to false.
            viewModel.bulkMode.value = chapters.options?.outOfSyllabus == true
            viewModel.examState.value = UiState.success(chapters)
        } catch (e: ServiceException) {
            // Only ServiceException is caught; other exceptions propagate and leave examState at
            // loading.
            viewModel.examState.value = UiState.error(e)
        }
    }
}
