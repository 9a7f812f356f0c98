/*
 * Renders the card body that lists earlier analyses of a test, one row per analysis, each with a
 * View link and, when allowed, a Delete link guarded by a confirmation dialog. The list comes from
 * the second half of the success data in the shared UiState. The caller's showDeleteState decides
 * whether any delete links appear. Opening and deleting both go through the CheckTestStatusDialog
 * passed in, and the small composables at the end supply the confirmation's buttons, title and
 * message.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ServiceException
import androidx.compose.runtime.currentComposer
import com.tellefen.android.tests.models.TestAnalysisSummary as Analysis
import com.tellefen.android.tests.models.TestInfo as TestDetails

@Composable
fun AnalysisListContent(
    analysisState: State<UiState<Pair<TestDetails, List<Analysis>>, ServiceException>>,
    dialog: CheckTestStatusDialog,
    showDeleteState: State<Boolean>
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Previous Analysis",
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .padding(top = 8.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.body1
        )
        Divider()
        // The current list reference keys the remember below, so the derived state is rebuilt
        // whenever a new list object is loaded; when the data or its list is null, no rows are
        // drawn.
        val analysisList = analysisState.value.data?.second
        val analysisResults by remember(analysisList) {
            derivedStateOf { analysisState.value.data?.second }
        }
        // Rows are numbered by their position in the list, so the first item reads Analysis 1, and
        // the labels shift down after an earlier item is removed.
        analysisResults?.forEachIndexed { index, analysisData ->
            key(analysisData.analysisId) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Column(
                        modifier = Modifier.weight(1f, fill = true),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            "Analysis ${index + 1}",
                            modifier = Modifier.fillMaxWidth(),
                        )
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                            // The date label for this analysis is drawn with medium content alpha,
                            // so it reads as secondary to the numbered title above it.
                            TestDateLabel(analysisData)(currentComposer, 0)
                        }
                    }
                    // Clicking View passes this row's analysis to dialog.openAnalysis.
                    Text(
                        text = "View",
                        modifier = Modifier.clickable { dialog.openAnalysis(analysisData) },
                        color = colorResource(id = 2131100453),
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.caption
                    )
                    // Delete links show only while showDeleteState is true; CheckTestStatusContent
                    // sets that flag once the analysis count has reached the test's maximum
                    // attempts.
                    if (showDeleteState.value) {
                        // Because this is remembered inside the if, the flag is dropped whenever
                        // delete links hide and starts false again when they return.
                        val showDeleteConfirmation = remember { mutableStateOf(false) }
                        Text(
                            text = "Delete",
                            modifier = Modifier.clickable { showDeleteConfirmation.value = true },
                            color = MaterialTheme.colors.error,
                            textDecoration = TextDecoration.Underline,
                            style = MaterialTheme.typography.caption
                        )
                        if (showDeleteConfirmation.value) {
                            // Tapping outside the dialog or pressing the dismiss button sets the
                            // flag back to false, while the confirm button performs the delete
                            // through the dialog.
                            AlertDialog(
                                onDismissRequest = { showDeleteConfirmation.value = false },
                                confirmButton = { DeleteConfirmButton(dialog, analysisData) },
                                dismissButton = { DeleteDismissButton(showDeleteConfirmation) },
                                title = { DeleteAnalysisTitle() },
                                text = { DeleteAnalysisMessage() }
                            )
                        }
                    }
                }
            }
        }
    }
}

// The parts of the confirmation asked before an earlier analysis is deleted; the texts are those
// of DeleteAnalysisDialogComposables.

/**
 * Deletes [analysis] on the server and drops it from the dialog's list: the
 * [AnalysisActionButton] (its [AnalysisDialogActions] delete action).
 */
@Composable
internal fun DeleteConfirmButton(dialog: CheckTestStatusDialog, analysis: Analysis) =
    AnalysisActionButton(dialog, analysis).invoke(currentComposer, 0)

/** Closes the confirmation and keeps the analysis: [StateToggleButton]. */
@Composable
internal fun DeleteDismissButton(shown: MutableState<Boolean>) =
    StateToggleButton(shown).invoke(currentComposer, 0)

/**
 * Title text shown at the top of the delete confirmation.
 */
@Composable
internal fun DeleteAnalysisTitle() = Text("Delete analysis")

/**
 * Body of the confirmation, taken from DeleteAnalysisDialogComposables.deleteMessage.
 */
@Composable
internal fun DeleteAnalysisMessage() = DeleteAnalysisDialogComposables.deleteMessage()
