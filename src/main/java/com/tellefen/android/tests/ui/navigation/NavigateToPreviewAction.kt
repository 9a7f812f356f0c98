/*
 * A no-argument action that hands the current per-key question map to the view model's
 * publishAnalysis, then navigates to the test-analysis/preview route with the default navigation
 * options. On each call, publishing runs before navigation.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.tellefen.android.tests.models.TestQuestion as QuestionResult
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

class NavigateToPreviewAction(
    val viewModel: TestAnalysisViewModel,
    val navController: NavController,
    val analysisState: MutableState<Map<String, List<QuestionResult>>>
) : () -> Unit {
    override fun invoke() {
        viewModel.publishAnalysis(analysisState.value)
        navOptions(DefaultNavOptions)
            .let {
                navController.navigate(
                    "test-analysis/preview",
                    it
                )
            }
    }
}
