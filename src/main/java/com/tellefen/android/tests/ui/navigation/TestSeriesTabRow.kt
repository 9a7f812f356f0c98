/*
 * Builds a ScrollableTabRow with zero edge padding whose indicator and tabs slots wrap
 * TabIndicatorContent and TabRowContent under fixed group keys. pagerState, sections and scope
 * pass straight through to those children, so the row holds no state of its own.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.j_2
import com.tellefen.android.tests.models.TestSeriesSection

/**
 * Draws the full-width tab row for sections, with pagerState.currentPage as the selected index.
 */
class TestSeriesTabRow(
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val sections: List<TestSeriesSection>,
    val scope: kotlinx.coroutines.CoroutineScope
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // For example, when changed is 6, 6 and 3 gives 2, so a skipping composer calls
        // skipToGroupEnd and the row stays as it was.
        if ((changed and 3) != 2 || !composer.skipping) {
            val fillMaxWidth = (androidx.compose.ui.Modifier).fillMaxWidth(1f)
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.ScrollableTabRow(selectedTabIndex = pagerState.currentPage, modifier = fillMaxWidth, edgePadding = androidx.compose.ui.unit.Dp(0f), indicator = composehelpers.ComposerCalls.lambda(composer, -120382160, TabIndicatorContent(pagerState)), tabs = composehelpers.ComposerCalls.lambda(composer, -510406864, TabRowContent(pagerState, sections, scope))) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
