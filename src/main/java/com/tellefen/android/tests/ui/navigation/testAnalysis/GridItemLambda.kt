package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w

internal class GridItemLambda(
    private val fragment: TestAnalysisGroupFragment,
    private val navController: androidx.navigation.i,
    private val tab: TestAnalysisGroupFragment.GroupViewModel.Group
) : Function3<androidx.compose.foundation.lazy.grid.t_2, j_2, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.grid.t_2, composer: j_2, changed: Int) {
        // Three-argument form uses mask 17: changed = 16 skips only when composer.s() is true.
        if (((changed and 17) != 16 || !composer.s())) {
            // activityViewModel.value is read on each render, not captured at construction.
            GroupAnalysisScreen(navController, fragment.activityViewModel.value, tab, composer, 0)
        } else {
            composer.w()
        }
    }
}
