/*
 * Tab-row indicator callback that turns the pager state and tab positions into a modifier through
 * NavigationHelper.pagerTabIndicatorOffset and passes it to p3_2.a.b.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.p3_2
import app.keys.NavigationHelper
import composehelpers.a
import composehelpers.b

class TabIndicatorContent(
    val pagerState: androidx.compose.foundation.pager.b_2
) : Function3<List<*>, androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(
        tabPositions: List<*>,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        // The cast is unchecked, so a wrong element type fails only when an element is read.
        val indicatorModifier = NavigationHelper.pagerTabIndicatorOffset(pagerState, tabPositions as List<androidx.compose.material.TabPosition>)

        p3_2.a.b(indicatorModifier, 0.0f, 0L, composer, 0, 6)
    }
}
