/*
 * Deletes a test by its id through BookmarkQuestionSafeCalls, then refreshes the paging list so
 * the deleted test drops out. The refresh runs only if the delete returns normally; a
 * ServiceException skips it and is shown as a long Toast instead.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.content.Context
import android.widget.Toast
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls

internal suspend fun deleteTestCoroutine (
    myTest: PastYearQuestionTest,
    lazyPagingItems: LazyPagingItems<PastYearQuestionTest>,
    context: Context
) {
    try {
        BookmarkQuestionSafeCalls.deleteTest(myTest.testId)
        // Reload the list once the test is gone
        lazyPagingItems.refresh()
    } catch (rsn: ServiceException) {
        // When the exception has no message, the generic service-failure string is shown instead.
        Toast.makeText(
            context,
            rsn.message ?: context.getString(R.string.error_message_api_service_failed),
            Toast.LENGTH_LONG
        ).show()
    }
}
