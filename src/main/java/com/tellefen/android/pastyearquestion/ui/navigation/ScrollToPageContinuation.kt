package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.pager.U_2
import kotlinx.coroutines.CoroutineScope

// Coroutine body that scrolls the pager to the given page.
class ScrollToPageContinuation(
    private val pagerState: U_2,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until pagerState.t returns for index; index is passed on as given, with no range
     * check here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
