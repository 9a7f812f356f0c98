/*
 * Loads the personalized subjects for the configured country, exam group and exam, and publishes
 * the progress to the view model as UI states. It sets a loading state first, then sets either a
 * success state holding the response or an error state holding the ServiceException. It also
 * stores the response's out-of-syllabus option, using false when the response has no options.
 * Because the class implements a suspend block over CoroutineScope, it can be passed directly to a
 * coroutine launcher.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PersonalizedSubjectsResponse
import config.ExamConfig

internal class LoadSubjectsCoroutine(
    private val viewModel: MultipleSubjectsFragment.ViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The load as a launchable block. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val loading = UiState.loading<PersonalizedSubjectsResponse, ServiceException>()
        // Loading is published before the request, so observers see progress while the fetch
        // suspends.
        viewModel.uiState.value = loading
        try {
            val answer = PastQuestionService.repository.fetchAnswer(
                ExamConfig.getCountry(),
                ExamConfig.examGroup,
                ExamConfig.exam,
            ) as PersonalizedSubjectsResponse
            // The flag is written before success is published, so anything reacting to success
            // already sees the matching value.
            viewModel.outOfSyllabus.value = answer
                .options
                ?.let { return@let it.outOfSyllabus } ?: false

            viewModel.uiState.value = UiState.success(answer)
        } catch (se: ServiceException) {
            viewModel.uiState.value = UiState.error(se)
        }
    }
}
