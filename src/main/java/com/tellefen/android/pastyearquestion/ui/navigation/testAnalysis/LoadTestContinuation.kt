/*
 * Loads the test for the analysis screen, reporting loading, success or error through the view
 * model's test resource.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadTest(viewModel: TestAnalysisFragment.ViewModel, test: PastYearQuestionTest?) {
        // Loading is published before any lookup, so the screen shows progress right away.
        viewModel.testResource.value = UiState.loading()
        try {
            // A test passed in is used as is; only when it is null is it looked up by the view
            // model's test ID.
            val t = test ?: BookmarkQuestionSafeCalls.getTest(viewModel.testID)
            if (t != null) {
                withContext(Dispatchers.IO) {
                    loadQuestions(t.questionsGroup, viewModel, t)
                }
            } else {
                // A missing test is reported as a service error, the same way a failed fetch is.
                viewModel.testResource.value = UiState.error(ServiceException("not-found"))
            }
        } catch (e: ServiceException) {
            viewModel.testResource.value = UiState.error(e)
        }
    }
