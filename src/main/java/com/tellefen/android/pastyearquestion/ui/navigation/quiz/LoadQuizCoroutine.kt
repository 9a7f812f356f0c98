/*
 * Publishes a paper load into the view model's uiState: loading first, then success with the paper
 * fetched by id, or an error carrying the ServiceException.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService

suspend fun PrepareQuizFragment.PrepareQuizViewModel.loadQuizCoroutine(id: String) {
    uiState.value = UiState.loading()
    try {
        val quiz = PastQuestionService.QuestionFetcher
            .fetchPaperById(id)
        uiState.value = UiState.success(quiz)
    } catch (se: ServiceException) {
        uiState.value = UiState.error(se)
    }

}
