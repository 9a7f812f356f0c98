/*
 * Removes one bookmarked question: it asks PastQuestionService to delete it by questionId, then
 * drops it from the view model's current list and publishes the result as a success state. A
 * ServiceException thrown inside the try shows a long toast with its message or a fallback string,
 * but only while the scope is still active.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.content.Context
import android.widget.Toast
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RemoveQuestionSuspendAction(
    private val question: BookmarkedQuestion,
    private val fragment: ChapterBookmarkQuestionsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The local list is filtered only after deleteBookmarkChapter returns. If it throws a
            // ServiceException, the state is left untouched.
            PastQuestionService.instance.deleteBookmarkChapter(question.questionId)
            val questionsUi = fragment.viewModel as ChapterBookmarkQuestionsFragment.QuestionsViewModel
            val questionUiController = questionsUi.questions
            val uiState = questionUiController.stateFlow.value as UiState<List<BookmarkedQuestion>, ServiceException>
            // A null data list counts as empty, and the result is then a success holding an empty
            // list.
            val oldList = uiState.data.orEmpty()
            val state = UiState.StateFactory.success<List<BookmarkedQuestion>, ServiceException>(
                oldList.filter {
                    it.questionId != question.questionId
                }
            )
            questionUiController.setState(state)
        } catch (serviceException: ServiceException) {
            // No toast is shown once the coroutine is no longer active. The 1 passed below is the
            // value of Toast.LENGTH_LONG.
            if (scope.isActive) {
                val context: Context = fragment.requireContext()
                val text = serviceException.message ?: fragment.getString(2131951853)
                Toast.makeText(
                    context, text, 1
                ).show()
            }
        }
    }

}
