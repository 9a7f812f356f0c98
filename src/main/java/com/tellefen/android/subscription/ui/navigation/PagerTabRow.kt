/*
 * Wraps the tab buttons in a TabRow whose selected index follows the pager's current page, so the
 * indicator moves as the user swipes.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

internal class PagerTabRow(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        TabRow(selectedTabIndex = pagerState.currentPage, tabs = {
            PagerTabButtons(pagerState, coroutineScope)()
        })
    }

}
