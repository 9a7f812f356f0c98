/*
 * Emits one Tab per label with no enclosing row, so the tabs land in whatever layout calls invoke.
 * Tapping a tab scrolls the shared pager to that tab's index.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaperTabItems(
    val pagerState: PagerState,
    val tabLabels: ArrayList<String>,
    val coroutineScope: CoroutineScope
) {

    @Composable
    operator fun invoke() {
        // A tab is selected when its index matches currentPage, so the highlight also follows
        // swipes on the pager.
        tabLabels.forEachIndexed { index, label ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch {
                        // animateScrollToPage suspends, so it must run in the supplied
                        // coroutineScope and cannot run directly in the click handler.
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = { Text(text = label) }
            )
        }
    }
}
