package com.tellefen.android.tests.ui.navigation

import android.net.Uri
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda
import com.tellefen.android.tests.models.TestAnalysisSummary
import androidx.navigation.navOptions
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.keys.NavigationHelper

/**
 * Represents the actions that can be performed when interacting with the analysis dialog.
 *
 * @property dialog The dialog the actions are performed on.
 * @property analysisMetadata The metadata of the analysis associated with the dialog.
 * @property action The action to be performed: 0 opens the analysis, any other value deletes it.
 */
internal class AnalysisDialogActions(
    private val dialog: CheckTestStatusDialog,
    private val analysisMetadata: TestAnalysisSummary,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when(action) {
            0 -> NavigationHelper.navController(dialog)
                .navigate(
                    Uri.parse("tellefen://tests/analysis/${analysisMetadata.analysisId}"),
                    navOptions(TestAnalysisChartLambda(3) as androidx.navigation.NavOptionsBuilder.() -> Unit)
                )
            else -> dialog.viewLifecycleOwner.lifecycleScope.launch {
                DeleteAnalysisCoroutine(analysisMetadata, dialog).run(scope = this)
            }
        }
    }
}
