/*
 * Draws the standard tab row indicator at an offset that NavigationHelper computes from pagerState
 * and the tab positions, and serves as PagerContentLambda's indicator.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.pager.b_2
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import app.keys.NavigationHelper

class TabIndicatorDrawer(val pagerState: b_2) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(NavigationHelper.tabIndicatorOffset(pagerState, tabPositions))
    }

}
