/*
 * Draws the standard Material tab indicator at the position NavigationHelper.tabIndicatorOffset
 * works out from the pager state and the tab positions, so it can be passed to a TabRow as its
 * indicator.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import app.keys.NavigationHelper

class TabIndicatorLambda(val pagerState: PagerState) {
        @Composable
        operator fun invoke(tabPositions: List<TabPosition>) {
            TabRowDefaults.Indicator(
                modifier = NavigationHelper.tabIndicatorOffset(pagerState, tabPositions),
            )
        }
    }
