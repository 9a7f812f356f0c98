package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.content.Context
import android.widget.Toast
import androidx.paging.compose.LazyPagingItems
import api.ApiHolder
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.tests.models.TestAnalysisSummary

/**
 * Deletes the user's mock test attempt [test] (its analysis, as the test series deletes one), then
 * reloads the tests list; a failure leaves the list as it was and is shown as a toast.
 */
suspend fun DeleteTestAction(test: TestAnalysisSummary, pagingItems: LazyPagingItems<*>, context: Context) {
    try {
        ApiHolder.deleteAnalysis(test.analysisId)
        pagingItems.refresh()
    } catch (e: ServiceException) {
        Toast.makeText(
            context,
            e.message ?: context.getString(R.string.error_message_api_service_failed),
            Toast.LENGTH_LONG
        ).show()
    }
}
