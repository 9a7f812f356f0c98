/*
 * Draws the pager's two tabs and scrolls the pager to the matching page when one is tapped.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerTabButtons(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // A tab shows as selected when the pager's current page equals its index. The click
        // launches the scroll in the shared scope because animateScrollToPage suspends and cannot
        // run directly in the handler.
        Tab(
            pagerState.currentPage == 0, onClick = {
                coroutineScope.launch(block = ScrollPagerToFirstPage(pagerState))
            }, text = NavigationComposableSingletons.productsTabText
        )
        Tab(
            pagerState.currentPage == 1, onClick = {
                coroutineScope.launch(block = ScrollPagerToSecondPage(pagerState))
            }, text = NavigationComposableSingletons.giftCardsTabText
        )
    }
}
