/*
 * Passes NavigationHelper.tabIndicatorOffset(pagerState, tabPositions) to p3_2.a.b, never checking
 * changed, so it emits on every invocation.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.p3_2
import androidx.compose.runtime.j_2
import app.keys.NavigationHelper

class TabIndicatorContent2(val pagerState: androidx.compose.foundation.pager.b_2) : Function3<List<*>, j_2, Int, Unit> {
    override fun invoke(tabPositions: List<*>, composer: j_2, changed: Int) {
        p3_2.a.b(NavigationHelper.tabIndicatorOffset(pagerState, tabPositions), 0f, 0L, composer, 0, 6)
    }
}
