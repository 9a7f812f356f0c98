package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tellefen.android.tests.models.TestAnalysisSummary

/**
 * The parts of the confirmation asked before an earlier analysis is deleted from the test status
 * dialog ([AnalysisListContent]); the texts are those of [DeleteAnalysisDialogComposables].
 */

/** Deletes [analysis] on the server and drops it from the dialog's list ([AnalysisDialogActions]). */
@Composable
internal fun DeleteConfirmButton(dialog: CheckTestStatusDialog, analysis: TestAnalysisSummary) =
    TextButton(onClick = AnalysisDialogActions(dialog, analysis, 1), content = DeleteAnalysisDialogComposables.confirmButton)

/** Closes the confirmation and keeps the analysis. */
@Composable
internal fun DeleteDismissButton(shown: MutableState<Boolean>) =
    TextButton(onClick = { shown.value = false }, content = DeleteAnalysisDialogComposables.cancelButton)

@Composable
internal fun DeleteAnalysisTitle() = Text("Delete analysis")

@Composable
internal fun DeleteAnalysisMessage() = DeleteAnalysisDialogComposables.deleteMessage()
