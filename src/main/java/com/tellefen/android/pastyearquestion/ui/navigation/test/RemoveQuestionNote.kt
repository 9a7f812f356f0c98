package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.widget.Toast
import app.question.Question
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Deletes the user's note on [question] (`DELETE user/question/note`), then drops it from the
 * question and redraws the page. A failed call shows its message and leaves the note in place.
 * Toasts are shown only while [scope] is still active (the view's lifecycle scope).
 */
suspend fun QuestionFragment.removeNote(question: Question, scope: CoroutineScope) {
    try {
        PastQuestionService.instance.api.deleteQuestionNote(mapOf("questionId" to question.questionId))
    } catch (exception: ServiceException) {
        if (scope.isActive) {
            Toast.makeText(
                requireContext(),
                exception.message ?: getString(R.string.lib_error_unknown_message),
                Toast.LENGTH_SHORT
            ).show()
        }
        return
    }
    question.notes = null
    if (scope.isActive) {
        jsBridge?.refreshView(true)
        Toast.makeText(requireContext(), "Successful", Toast.LENGTH_SHORT).show()
    }
}
