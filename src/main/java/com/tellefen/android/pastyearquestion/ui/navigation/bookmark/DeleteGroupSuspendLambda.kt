/*
 * Deletes a bookmark group through the repository by its group id, and only on success asks the
 * fragment's view model to refresh. A ServiceException from either call is caught. Its stack trace
 * is printed only when ApiClient.isDebug() is true. A long toast then shows the exception's
 * message, or a fallback string, unless the scope is no longer active.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.widget.Toast
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.impl.PastYearQuestionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import api.ApiClient

class DeleteGroupSuspendLambda(
    private val bookmarkGroup: PastYearQuestionBookmarkGroup,
    private val fragment: BookmarkGroupsFragment
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            PastYearQuestionRepository.deleteQuestionPaper(bookmarkGroup.groupId)
            fragment.viewModel.refresh(true)
        } catch (e5: ServiceException) {
            if (ApiClient.isDebug()) {
                e5.printStackTrace()
            }
            // When the scope has been cancelled, it returns before requireContext is called.
            if (!coroutineScope.isActive) {
                return
            }
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(
                fragment.requireContext(),
                e5.message ?: fragment.getString(R.string.error_fetch_question_data),
                1
            ).show()
        }
    }
}
