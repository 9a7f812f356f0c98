/*
 * Wraps one tab per label in a TabRow whose selection tracks the shared PagerState. Clicking a tab
 * animates the pager to that page, and swiping the pager moves the indicator.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Displays a tab row with one tab per section
 */
class PaperTabRowContent(
    val pagerState: PagerState,
    val tabLabels: ArrayList<String>,
    val coroutineScope: CoroutineScope
) {

    @Composable
    operator fun invoke() {
        // Driving selectedTabIndex from currentPage keeps the row's indicator in step with the
        // pager. The labels must cover at least as many entries as the pager has pages.
        TabRow(
            selectedTabIndex = pagerState.currentPage
        ) {
            tabLabels.forEachIndexed { index, label ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // The scroll is launched in the caller's scope because it suspends
                            // until the animation finishes.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = { Text(text = label) }
                )
            }
        }
    }
}
