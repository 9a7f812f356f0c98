/*
 * Wraps a pager state and a page index as a suspending function of a coroutine scope. When
 * invoked, it ignores the scope argument and suspends on animateScrollToPage(index).
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.pager.U_2
import kotlinx.coroutines.CoroutineScope

// Scrolls the pager to the given page
class PagerScrollContinuation(
    private val pagerState: U_2,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (pagerState).animateScrollToPage(index)
    }
}
