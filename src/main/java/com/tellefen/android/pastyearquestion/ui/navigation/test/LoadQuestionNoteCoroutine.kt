package com.tellefen.android.pastyearquestion.ui.navigation.test

import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Loads the user's note on [question] (`GET user/question/note/{id}`) onto the question and redraws
 * the page; a note already loaded is kept unless [refresh]. A failed load leaves the page as it is.
 */
class LoadQuestionNoteCoroutine(
    private val question: PastYearQuestion,
    private val fragment: QuestionFragment,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (question.notes != null && !refresh) return
        try {
            question.notes = PastQuestionService.AnswerSubmitter.getNote(question.questionId)
            if (scope.isActive) fragment.jsBridge?.refreshView(true)
        } catch (e: ServiceException) {
            // The page shows no note.
        }
    }
}
