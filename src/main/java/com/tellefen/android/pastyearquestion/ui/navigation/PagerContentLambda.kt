/*
 * Composable header for a paged screen that draws the paper statistics and, when there are several
 * pages, a scrollable tab row beneath them that follows the shared pager state.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.b_2
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composehelpers.j

class PagerContentLambda(
    val items: List<*>,
    val header: PersonalizeFragment.ViewModel.State,
    val pagerState: b_2,
    val texts: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Tabs are only shown when there is more than one page
        when (items.size > 1) {
            true -> {
                Column(modifier = Modifier.fillMaxWidth()) {
                    PaperStats(header)
                    // Tab contents come from texts, while the selected index and the indicator
                    // both read pagerState, so the tabs move with the pager.
                    ScrollableTabRow(
                        selectedTabIndex = pagerState.j(),
                        modifier = Modifier.fillMaxWidth(),
                        indicator = { tabPositions -> TabIndicatorDrawer(pagerState)(tabPositions) },
                        tabs = texts
                    )
                }
            }
            else -> {
                PaperStats(header)
            }
        }
    }
}
