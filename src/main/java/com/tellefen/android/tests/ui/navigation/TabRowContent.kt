/*
 * Emits one Tab per section, marked selected when its index equals pagerState.currentPage, with a
 * title from TabTitleContent. Each tab's onClick is a PagerScrollAction(scope, pagerState, index,
 * 4) kept in the composition's remembered slot inside its own replace group and rebuilt only when
 * an input changes.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.ui.navigation.PagerScrollAction
import com.tellefen.android.tests.models.TestSeriesSection

class TabRowContent(
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val sections: List<TestSeriesSection>,
    val scope: kotlinx.coroutines.CoroutineScope
) : Function2<j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // If the low two bits of changed are 2 and the composer is skipping, the previous tabs are
        // kept; changed = 0 always re-emits every tab.
        if ((changed and 3) != 2 || !composer.skipping) {
            sections.forEachIndexed { index, section ->
                val selected = pagerState.currentPage == index
                composer.startReplaceGroup(-1521701656)
                // The checks are joined with or, not ||, so all three changed calls run and record
                // their inputs even when an earlier one already reports a change.
                val inputsChanged = composer.changed(scope) or composer.changedInstance(pagerState) or composer.changed(index)
                var onClick = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, as on the first
                // composition, so the action is created then too.
                if (inputsChanged || onClick == androidx.compose.runtime.Composer.Empty) {
                    onClick = PagerScrollAction(scope, pagerState, index, 4)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Tab(selected = selected, onClick = onClick as () -> Unit, text = composehelpers.ComposerCalls.lambda(composer, 1637741461, TabTitleContent(section))) }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
