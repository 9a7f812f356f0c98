/*
 * Copies the view model's language, elapsed time, current question and per-question states into a
 * new attempt. It makes that attempt the view model's session and writes it to the session
 * database, keeping the original quiz id, title, allotted time and start time.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import app.question.Question
import session.QuizAttempt
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase
import java.util.Date

internal class SaveSessionStateCoroutine(
    private val viewModel: QuizFragment.ViewModel
) {
    suspend operator fun invoke() {
        val session = viewModel.session
        val language = viewModel.subtitleFlow.value
        val elapsedTime = viewModel.elapsedFlow.value

        val userStates = mutableMapOf<String, Question.UserState>()
        viewModel.questions.forEach {
            // Questions with no time spent are left out, and loading falls back to each question's
            // own state for them.
            if (it.userState.timeSpent > 0L) {
                userStates[it.questionId] = it.userState
            }
        }

        val currentQuestion = viewModel.currentQuestion
        // Without a current question, the previous attempt's last question is kept.
        val lastQuestionId = currentQuestion?.questionId ?: session.lastQuestionId
        val updateAt = Date()

        viewModel.session = QuizAttempt(
            session.quizId, session.title, lastQuestionId, language, elapsedTime,
            session.timeAllotted, userStates, session.startedAt, updateAt
        )

        PYQQuizSessionDatabase.getInstance().quizSessionDao().insertSessions(viewModel.session)
    }
}
