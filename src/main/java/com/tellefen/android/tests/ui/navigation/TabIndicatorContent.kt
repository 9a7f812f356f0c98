package com.tellefen.android.tests.ui.navigation

import app.keys.NavigationHelper

/**
 * Draws the indicator with the modifier NavigationHelper.pagerTabIndicatorOffset builds from
 * pagerState and tabPositions.
 */
class TabIndicatorContent(
    val pagerState: androidx.compose.foundation.pager.b_2
) : Function3<List<*>, androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(
        tabPositions: List<*>,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        val indicatorModifier = NavigationHelper.pagerTabIndicatorOffset(pagerState, tabPositions as List<androidx.compose.material.TabPosition>)

        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.TabRowDefaults.Indicator(modifier = indicatorModifier) }
    }
}
