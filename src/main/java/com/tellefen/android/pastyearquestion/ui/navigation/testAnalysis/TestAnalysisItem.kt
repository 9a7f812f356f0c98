/*
 * Lazy list item that shows the analysis content for a test, passing the fragment's view model and
 * the navigation controller through.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

@Composable
internal fun LazyItemScope.TestAnalysisItem(fragment: TestAnalysisFragment, test: PastYearQuestionTest, navController: androidx.navigation.i) {
        TestAnalysisFragment.TestAnalysisContent(fragment.viewModel, test, navController)
    }
