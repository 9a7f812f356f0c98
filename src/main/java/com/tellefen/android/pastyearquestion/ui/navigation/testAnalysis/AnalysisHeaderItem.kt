/*
 * A lazy-list item lambda that ignores its scope. It draws the card list screen from
 * TestAnalysisFragment's shared screens object, using the given navController and the fragment's
 * viewModel.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class AnalysisHeaderItem(
    private val navController: NavController,
    private val fragment: TestAnalysisFragment
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        TestAnalysisFragment.screens.showCardList(
            navController = navController,
            viewModel = fragment.viewModel
        )
    }

}
