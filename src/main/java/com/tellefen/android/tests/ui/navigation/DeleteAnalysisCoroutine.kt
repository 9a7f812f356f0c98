package com.tellefen.android.tests.ui.navigation

import android.widget.Toast
import api.ApiHolder
import com.tellefen.android.core.ServiceException
import com.tellefen.android.tests.models.TestAnalysisSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Coroutine that deletes the analysis through [ApiHolder] and removes it from the dialog's view model.
 * A [ServiceException] is shown as a toast while the scope is still active.
 *
 * @property analysisMetadata The metadata of the analysis to be deleted.
 * @property dialog The dialog the analysis belongs to.
 */
internal class DeleteAnalysisCoroutine(
    private val analysisMetadata: TestAnalysisSummary,
    private val dialog: CheckTestStatusDialog
) {

    /**
     * Entry point for the coroutine.
     *
     * @param scope The CoroutineScope in which the coroutine will run.
     */
    suspend fun run(scope: CoroutineScope) {
        // The list entry is removed only after the server delete returns, so a failed delete
        // leaves the analysis shown.
        try {
            ApiHolder.deleteAnalysis(analysisId = analysisMetadata.analysisId)
            dialog.viewModel.removeMetadata(analysisMetadata = analysisMetadata)
        } catch (exception: ServiceException) {
            // Skipped once the scope is cancelled, so no toast is raised after the dialog's view
            // scope has ended. Other exception types are not caught here.
            if (scope.isActive) {
                Toast.makeText(
                    dialog.requireContext(),
                    exception.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
