/*
 * Deletes a question's note through the service, posts a refresh event for that question, and
 * shows a toast with the outcome.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.widget.Toast
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService.AnswerSubmitter
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.question.Question

internal suspend fun QuestionFragment.removeNote(question: Question, scope: CoroutineScope) {
    try {
        AnswerSubmitter.deleteNote(question.questionId)
        EventBus.getDefault().post(QuestionFragment.RefreshNoteEvent(question))
        // The event is posted whether or not the scope is active; only the toast depends on it.
        if (scope.isActive) {
            Toast.makeText(requireContext(), "Successful", Toast.LENGTH_SHORT).show()
        }
        return
    } catch (e: ServiceException) {
        if (scope.isActive) {
            // Falls back to a string resource when the exception has no message. Exceptions other
            // than ServiceException propagate to the caller.
            Toast.makeText(
                requireContext(),
                e.message ?: getString(2131951853),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
