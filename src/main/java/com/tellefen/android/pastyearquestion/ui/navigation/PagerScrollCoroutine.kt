/*
 * Suspends while pagerState animates to the page at index.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.pager.U_2

internal suspend fun PagerScrollCoroutine(pagerState: U_2, index: Int): Unit {
    pagerState.animateScrollToPage(index)
}
