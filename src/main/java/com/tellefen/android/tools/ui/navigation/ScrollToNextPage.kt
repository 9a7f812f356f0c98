/*
 * Animates the pager to the page after the given index.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextPage(pagerState: PagerState, index: Int) {
    // For example, an index of 2 scrolls to page 3.
    pagerState.animateScrollToPage(
        page = index + 1
    )
}
