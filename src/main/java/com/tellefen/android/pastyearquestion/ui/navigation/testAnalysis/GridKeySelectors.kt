package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisGroupFragment

/**
 * Key selectors of the analysis grids, by kind. Kind 1 keys a cell of the test-series group grid
 * (UserProfileLazyLambda kind 4) by its group's title, which is unique among a group's children.
 */
class GridKeySelectors(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> (p1 as TestAnalysisGroupFragment.GroupViewModel.Group).title
        else -> throw IllegalStateException("No grid key selector of kind $kind")
    }
}
