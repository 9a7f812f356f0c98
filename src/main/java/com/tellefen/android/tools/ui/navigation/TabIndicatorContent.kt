/*
 * Draws the tab row's selection indicator in the default Material style. Its placement comes from
 * a modifier that NavigationHelper derives from the pager state and the measured tab positions.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import app.keys.NavigationHelper

@Composable
internal fun TabIndicatorContent(
    pagerState: PagerState,
    tabPositions: List<TabPosition>
) {
    TabRowDefaults.Indicator(
        NavigationHelper.tabIndicatorOffset(
            pagerState,
            tabPositions
        )
    )
}
