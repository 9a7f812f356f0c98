package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.runtime.j_2
import composehelpers.D
import composehelpers.K
import composehelpers.L
import composehelpers.h
import composehelpers.s
import composehelpers.w

internal class GridItemsLambda(
    private val items: List<*>,
    private val fragment: TestAnalysisGroupFragment,
    private val navController: androidx.navigation.i
) : Function4<androidx.compose.foundation.lazy.grid.t_2, Int, j_2, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.grid.t_2, index: Int, composer: j_2, changed: Int) {
        var dirty = changed
        // Only when changed leaves bits 6 unset is itemScope checked: 4 if composer.K returns
        // true, else 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.K(itemScope)) 4 else 2) or changed
        }
        // Likewise for index in bits 48: 32 if composer.h returns true, else 16.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // With changed = 128 and both checks false, dirty = 128 or 2 or 16 = 146, so composer.s()
        // alone decides the skip.
        if (((dirty and 147) != 146 || !composer.s())) {
            // Throws ClassCastException if the item is not a Group.
            val tab = items.get(index) as TestAnalysisGroupFragment.GroupViewModel.Group
            composer.L(1023925669)
            GroupAnalysisScreen(navController, fragment.activityViewModel.value, tab, composer, 0)
            composer.D()
        } else {
            composer.w()
        }
    }
}
