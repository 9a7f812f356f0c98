package com.tellefen.android.pastyearquestion.ui.navigation.notes

import android.widget.Toast
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.question.Question

/**
 * Removes a note on the server first, then through the view model.
 */
internal class RemoveNoteCoroutine(
    val question: Question,

    val fragment: MetaNotesFragment
) : suspend (CoroutineScope) -> Unit {
    /** The form the navigation actions launch it in (their continuation argument is not used). */
    constructor(question: Question, fragment: MetaNotesFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(question, fragment)

    override suspend fun invoke(scope: CoroutineScope) = removeNote(scope)


    /**
     * Each toast is shown only while the scope is still active, so a cancelled scope shows no
     * message.
     */
    suspend fun removeNote(scope: CoroutineScope) {
        try {
            // Call the remove service.
            PastQuestionService.instance.api.deleteQuestionNote(mapOf("questionId" to question.questionId))
        } catch (exception: ServiceException) {
            if (scope.isActive) {
                Toast.makeText(
                    fragment.requireContext(),
                    // Fall back to a generic message when the exception has none.
                    exception.message ?: fragment.getString(R.string.lib_error_unknown_message),
                    0
                ).show()
            }
            // A failed server call must not go on to remove the question from the view model.
            return
        }
        // A failure here only shows the error. The server removal is not undone.
        try {
            fragment.viewModel.removeNote(question)
            if (scope.isActive) {
                Toast.makeText(fragment.requireContext(), "Successful", Toast.LENGTH_SHORT).show()
            }
        } catch (exception: ServiceException) {
            if (scope.isActive) {
                Toast.makeText(
                    fragment.requireContext(),
                    // Fall back to a generic message when the exception has none.
                    exception.message ?: fragment.getString(R.string.lib_error_unknown_message),
                    0
                ).show()
            }
        }
    }
}
