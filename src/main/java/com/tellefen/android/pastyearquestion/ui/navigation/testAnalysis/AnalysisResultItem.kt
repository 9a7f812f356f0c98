/*
 * A lazy-list item lambda that draws the result pager for one test entity, passing in the
 * fragment's viewModel and the navController; the LazyItemScope argument is not used. The fragment
 * is held rather than its viewModel, so the viewModel is read each time invoke runs.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

class AnalysisResultItem(
    private val fragment: TestAnalysisFragment,
    private val entity: PastYearQuestionTest,
    private val navController: NavController
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        TestAnalysisFragment.screens.showResultPager(
            viewModel = fragment.viewModel,
            testEntity = entity,
            navController = navController
        )
    }

}
