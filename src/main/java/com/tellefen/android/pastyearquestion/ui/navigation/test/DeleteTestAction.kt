package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.content.Context
import android.widget.Toast
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.tests.models.TestAnalysisSummary

/**
 * Deletes the user's test [test] (its analysis goes with it), then reloads the tests list; a
 * failure leaves the list as it was and is shown as a toast.
 */
suspend fun DeleteTestAction(test: TestAnalysisSummary, pagingItems: LazyPagingItems<*>, context: Context) {
    try {
        BookmarkQuestionSafeCalls.deleteBookmark(test.testId)
        pagingItems.refresh()
    } catch (e: ServiceException) {
        Toast.makeText(
            context,
            e.message ?: context.getString(R.string.error_message_api_service_failed),
            Toast.LENGTH_LONG
        ).show()
    }
}
