/*
 * Saves a question's note through PastQuestionService and reports the result on the note dialog.
 * On success it also updates the in-memory question and announces the change over EventBus. The
 * wrapper class below lets callers pass the save as a block that receives a CoroutineScope.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.widget.Toast
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import app.question.Question
import com.tellefen.android.pastyearquestion.ui.navigation.test.QuestionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.question.LastUpdate
import org.greenrobot.eventbus.EventBus

suspend fun createOrUpdateNoteCoroutine(
    question: Question,
    note: String,
    dialog: AddOrUpdateNoteDialog,
    scope: CoroutineScope,
) {

    try {
        // Any Throwable from the save ends the function here, so a failed save leaves
        // question.notes unchanged and posts no refresh event.
        PastQuestionService.AnswerSubmitter.saveNote(question.questionId, note)
    } catch (e: Throwable) {
        // UI work is skipped once the scope is cancelled, because requireContext throws when the
        // dialog is no longer attached.
        if (scope.isActive) {
            // A null exception message falls back to the generic something_went_wrong string.
            val msg = e.message ?: dialog.getString(R.string.something_went_wrong)
            Toast.makeText(
                dialog.requireContext(),
                msg,
                Toast.LENGTH_LONG
            ).show()
        }
        return
    }


    // The local copy is updated only after the save succeeds, stamped with the device's current
    // time in milliseconds.
    question.notes = LastUpdate(System.currentTimeMillis(), question.questionId, note)
    // Posted even if the scope was cancelled, so listeners still refresh after the dialog goes
    // away.
    EventBus.getDefault().post(QuestionFragment.RefreshNoteEvent(question))



    if (scope.isActive) {
        Toast.makeText(
            dialog.requireContext(),
            "Successful",
            Toast.LENGTH_LONG
        ).show()
        // The state-loss variant still dismisses after the host has saved its state, where a plain
        // dismiss would throw.
        dialog.dismissAllowingStateLoss()
    }
}

/**
 * The note save as a launch block, in the form the decompiled callers build it (question, note
 * text, the note sheet and an unused continuation slot).
 */
class CreateOrUpdateNoteCoroutine(
    private val question: Question,
    private val note: String,
    private val dialog: AddOrUpdateNoteDialog,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the scope of the running coroutine through, so the isActive checks follow that
     * coroutine's cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) = createOrUpdateNoteCoroutine(question, note, dialog, scope)
}
