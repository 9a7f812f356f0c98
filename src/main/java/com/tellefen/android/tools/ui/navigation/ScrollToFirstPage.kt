/*
 * Animates the pager back to its first page, at index 0.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFirstPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(0)
}
