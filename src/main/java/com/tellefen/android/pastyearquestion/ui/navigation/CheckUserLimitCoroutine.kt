/*
 * Fetches the user's limits from PastQuestionService and publishes the remaining test and group
 * counts on the view model. The uiState moves from loading to either success or error.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import kotlin.math.max

suspend fun SyncFragment.SyncViewModel.checkUserLimit() {
    uiState.value = UiState.loading()
    try {
        with(PastQuestionService.instance.getUserLimit()) {
            // Remaining counts are floored at zero. For example, limit 5 and used 7 gives max(-2,
            // 0) = 0. Both quotas are assigned before success is posted.
            testQuota.value = max(limit.testCount - used.testCount, 0)
            groupQuota.value = max(limit.groupCount - used.groupCount, 0)
            uiState.value = UiState.success(this)
        }
    } catch (e: ServiceException) {
        uiState.value = UiState.error(e)
    }
    return
}
