/*
 * Fetches a quiz by id, resumes its stored attempt or creates and stores a new one, restores each
 * question's saved state, and then publishes the result to the view model's UI state. The order
 * matters: the session is assigned before the question loop reads its userStates, and the UI state
 * is set last, once the session and questions are in place. A ServiceException is published as an
 * error instead.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import app.question.Question
import session.QuizAttempt
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase
import com.tellefen.android.pastyearquestion.models.flatten

internal class LoadDataCoroutine(
    private val id: String,
    private val viewModel: QuizFragment.ViewModel
) {
    suspend operator fun invoke() {
        try {
            val quizResult = PastQuestionService.QuestionFetcher.quizById(id)

            // A null result skips all setup but still reaches the success state below with null. A
            // new attempt starts at the first question of the first section, so both of those
            // lists must be non-empty.
            if (quizResult != null) {
                // Resume a stored session, or start and store a new one
                val attempt = PYQQuizSessionDatabase.getInstance().quizSessionDao().getSession(id)
                    ?: QuizAttempt(
                        quizResult.timeAllotted,
                        quizResult.quizId, quizResult.title,
                        quizResult.questions.first().questions.first().questionId
                    ).also {
                        PYQQuizSessionDatabase.getInstance().quizSessionDao().insertSessions(it)
                    }
                viewModel.session = attempt
                // The pages are built in the attempt's language.
                viewModel.subtitleFlow.value = attempt.language
                val questions = quizResult.questions.flatten()
                // Restore saved per-question state and record each question's position
                questions.forEachIndexed { i, it ->
                    val userState = viewModel.session.userStates[it.questionId] ?: it.userState
                    // A saved state replaces the default when its questionId matches. Position is
                    // the index in the flattened list, so the third question gets 2.
                    it.userState = userState.copy(position = i)
                }
                viewModel.questions = questions
            }
            viewModel._uiState.value = UiState.success(quizResult)
        } catch (e: ServiceException) {
            viewModel._uiState.value = UiState.error(e)
        }
    }
}
