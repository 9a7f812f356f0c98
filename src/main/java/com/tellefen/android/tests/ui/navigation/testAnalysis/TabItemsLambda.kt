package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.material.l3_2
import androidx.compose.runtime.j_2
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.h
import composehelpers.j
import composehelpers.k
import composehelpers.s
import composehelpers.w

internal class TabItemsLambda(
    private val pagerState: androidx.compose.foundation.pager.b_2,
    private val tabs: List<TestAnalysisGroupFragment.GroupViewModel.Group>,
    private val scope: kotlinx.coroutines.internal.f_2
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if (((changed and 3) == 2 && composer.s())) {
            composer.w()
        } else {
            // An empty tabs list emits no tab items.
            tabs.forEachIndexed { index, tab ->
                val selected = pagerState.j() == index
                composer.L(-1747746209)
                // Non-short-circuit or: all three composer calls run every time; switching to ||
                // would skip the later ones.
                val invalid = composer.k(scope) or composer.K(pagerState) or composer.h(index)
                var onClick = composer.f()
                if (invalid || onClick === j_2.a_2.a) {
                    // Each tab's action is bound to its own index, scope and pagerState.
                    onClick = LaunchPageScrollAction(scope, pagerState, index)
                    composer.E(onClick)
                }
                composer.D()
                @Suppress("UNCHECKED_CAST")
                l3_2.a(selected, onClick as () -> Unit, null, false,
                    androidx.compose.runtime.internal.b_2.c(431260566, TabTitleLambda(tab), composer), null,
                    null, 0L, 0L, composer, 24576, 492)
            }
        }
    }
}
