package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.impl.PracticeSessionRemoteSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The "Yes" of the remove-question warning: removes [question] from its bookmark group, then
 * reloads the group's list; a failure is shown as a toast while the screen is still there.
 */
class DispatchLambda(
    private val scope: CoroutineScope,
    private val question: BookmarkedQuestion,
    private val pagingItems: LazyPagingItems<*>,
    private val context: Context,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        scope.launch {
            try {
                PracticeSessionRemoteSync.removeSession(question.questionId, question.groupId)
                pagingItems.refresh()
            } catch (e: ServiceException) {
                if (isActive) {
                    Toast.makeText(context, e.message ?: context.getString(R.string.error_occurred), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
