/*
 * Renders one pager page by delegating to the fragment's GroupPage, passing both the pager's
 * current page and the index of the page being drawn.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

@Composable
internal fun PagerScope.HorizontalPagerContent(
    fragment: TaskGroupsFragment,
    pagerState: PagerState,
    page: Int
) {
    fragment.GroupPage(
        pagerState.currentPage,
        page
    )
}
