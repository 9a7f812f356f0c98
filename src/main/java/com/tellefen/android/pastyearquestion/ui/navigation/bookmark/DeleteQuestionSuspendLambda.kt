/*
 * Removes the remote session for a bookmarked question, keyed by its question id and group id, and
 * only on success calls e() on the held paging items. If removal throws a ServiceException while
 * the calling scope is still active, it shows a long toast with the exception's message or a
 * fallback string. Exceptions of other types are not caught here.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.content.Context
import android.widget.Toast
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.impl.PracticeSessionRemoteSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import composehelpers.e

class DeleteQuestionSuspendLambda(
    private val question: BookmarkedQuestion,
    private val flow: LazyPagingItems<*>,
    private val context: Context
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            PracticeSessionRemoteSync.removeSession(question.questionId, question.groupId)
            flow.e()
        } catch (e4: ServiceException) {
            if (!coroutineScope.isActive) {
                return
            }
            // The stored context is used here, so no fragment attachment is needed to show the
            // toast.
            Toast.makeText(
                context,
                e4.message ?: context.getString(R.string.error_fetch_question_data),
                1
            ).show()
        }
    }
}
