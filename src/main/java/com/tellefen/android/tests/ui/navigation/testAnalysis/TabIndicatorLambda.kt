/*
 * Draws the tab row indicator: tabPositions, cast to a TabPosition list, goes with pagerState to
 * NavigationHelper.pagerTabIndicatorOffset, whose result is the modifier of
 * TabRowDefaults.Indicator inside ComposerCalls.run.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.material.p3_2
import androidx.compose.runtime.j_2

internal class TabIndicatorLambda(private val pagerState: androidx.compose.foundation.pager.b_2) : Function3<List<*>, j_2, Int, Unit> {
    override fun invoke(tabPositions: List<*>, composer: j_2, changed: Int) {
        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.TabRowDefaults.Indicator(modifier = app.keys.NavigationHelper.pagerTabIndicatorOffset(pagerState, tabPositions as List<androidx.compose.material.TabPosition>)) }
    }
}
