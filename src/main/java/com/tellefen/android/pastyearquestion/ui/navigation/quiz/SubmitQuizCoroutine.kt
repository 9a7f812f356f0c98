/*
 * Sends the session's quiz id and per-question states to the service, then updates the stored
 * session and calls onComplete with null. If a ServiceException is thrown, onComplete receives it
 * and the stored session is not updated.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import app.request.SubmitQuizRequest
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase

internal class SubmitQuizCoroutine(
    private val viewModel: QuizFragment.ViewModel,
    private val onComplete: (ServiceException?) -> Unit
) {
    /** The launchable form the shared actions build: [onComplete] gets the error or null. */
    constructor(viewModel: QuizFragment.ViewModel, onComplete: (Any?) -> Any?, completion: Any?) :
        this(viewModel, { error: ServiceException? -> onComplete(error); Unit })

    suspend operator fun invoke() {
        try {
            val session = viewModel.session
            PastQuestionService.QuestionFetcher.submitQuiz(SubmitQuizRequest(session.quizId, session.userStates))
            // Runs only after the submit call has returned without throwing.
            PYQQuizSessionDatabase.getInstance().quizSessionDao().updateSessions(viewModel.session)
            onComplete(null)
        } catch (e: ServiceException) {
            onComplete(e)
        }
    }
}
