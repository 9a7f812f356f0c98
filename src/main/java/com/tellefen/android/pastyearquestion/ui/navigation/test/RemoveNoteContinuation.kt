package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.widget.Toast
import app.question.Question
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus

/**
 * Removes the personal note of a test question (DELETE user/question/note), then tells the open
 * question pages to refresh it; the outcome is toasted while [fragment]'s scope is still active.
 */
class RemoveNoteContinuation(
    private val question: Question,
    private val fragment: QuestionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            PastQuestionService.AnswerSubmitter.fetchSolutions(question.questionId)
            EventBus.getDefault().post(QuestionFragment.RefreshNoteEvent(question))
            if (scope.isActive) {
                Toast.makeText(fragment.requireContext(), "Successful", Toast.LENGTH_SHORT).show()
            }
        } catch (error: ServiceException) {
            if (scope.isActive) {
                Toast.makeText(
                    fragment.requireContext(),
                    error.message ?: fragment.getString(R.string.removeNoteFromBookmarkFailed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
