/*
 * Re-fetches series info for the tests already listed in a successful UI state and stores it back
 * as a new success state. Each attempt first submits any pending attempt, collects distinct test
 * ids from sections, groups and tests, fetches their info and then leaves the loop. A
 * ServiceException from any of these steps leads to a retry, while other exceptions propagate. The
 * loop also stops once the scope is inactive or the state is no longer a success.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import data.TestsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import utils.isSuccess

suspend fun CoroutineScope.refreshSectionsCoroutine(
  uiStateViewModel: SubjectsAndPapersFragment.SubjectsAndPapersViewModel,
  testViewModel: TestViewModel,
) {
  // Only a service failure repeats the loop, after a 4 second pause.
  while (isActive && uiStateViewModel.uiState.value.isSuccess()) {
    try {
      // This call sits inside the try, so it runs again on every retry.
      testViewModel.submitPendingAttempt()

      val currentTestSeriesSections = uiStateViewModel.uiState.value?.data?.sections.orEmpty()
      // The linked set drops repeated ids and keeps first-seen order: ids 7, 3, 7 become [7, 3].
      val tests =
        currentTestSeriesSections
          .flatMap { it.groups }
          .flatMap { it.tests }
          .mapTo(linkedSetOf()) { it.test_id }

      // With no sections, no request is made and the loop still breaks, leaving the state
      // untouched.
      if (currentTestSeriesSections.isNotEmpty()) {
        val testSeriesInfoList = TestsRepository.getTestSeriesInfo(tests.toList())
        uiStateViewModel.uiState.value =
          UiState.success(
            SubjectsAndPapersFragment.SubjectsAndPapersViewModel.MockTestsState(
              sections = currentTestSeriesSections,
              testSeriesInfo = testSeriesInfoList,
            ),
          )
      }
      break
    } catch (_: ServiceException) {
      // delay is cancellable, so cancelling the scope during this pause throws and ends the loop.
      delay(4_000L)
    }
  }
}
