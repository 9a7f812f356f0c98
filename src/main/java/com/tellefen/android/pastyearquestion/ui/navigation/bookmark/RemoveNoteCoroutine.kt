/*
 * Runs as a coroutine body that deletes a question's note through the service. It then posts a
 * RefreshNoteEvent on the default EventBus and shows a toast. Only ServiceException is caught; it
 * becomes a toast with the exception's message, or the removeNoteFromBookmarkFailed string when
 * the message is null. Any other exception propagates to the launching scope.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.widget.Toast
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.ui.navigation.test.QuestionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus
import app.question.Question

// Removes the note of the question, announces the change and reports the result while the scope is active.
class RemoveNoteCoroutine(
        private val question: Question,
        private val fragment: BookmarkQuestionsPreviewFragment.SingleQuestionFragment,
) : suspend (CoroutineScope) -> Unit {
    /** The launch-block form the callers build, with the (unused) continuation slot of the decompiled call. */
    constructor(question: Question, fragment: BookmarkQuestionsPreviewFragment.SingleQuestionFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(question, fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            PastQuestionService.AnswerSubmitter.deleteNote(question.questionId)
            // The event is posted only after deleteNote returns without throwing, so a failed
            // deletion never announces a change.
            EventBus.getDefault().post(QuestionFragment.RefreshNoteEvent(question))
            // The toast appears only if the scope was not cancelled during the deletion;
            // requireContext throws when the fragment is not attached.
            if (scope.isActive) {
                Toast.makeText(
                        fragment.requireContext(),
                        "Successful",
                        Toast.LENGTH_SHORT
                ).show()
            }
        } catch (error: ServiceException) {
            if (scope.isActive) {
                Toast.makeText(
                        fragment.requireContext(),
                        error.message
                                ?: fragment.getString(R.string.removeNoteFromBookmarkFailed),
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
