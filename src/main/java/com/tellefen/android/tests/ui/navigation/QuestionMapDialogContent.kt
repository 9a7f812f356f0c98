/*
 * Shows the question map dialog's body once the dialog view model's analysis loader reports loaded
 * data. It draws a close button, a divider, then the QuestionMap for the loaded test. Reading the
 * loader's stateFlow through collectAsState makes the composable recompose on each emission.
 * Nothing is drawn while loading, or when loaded data is null. The start position comes from the
 * dialog's "pos" argument and defaults to 0.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.tellefen.android.tests.models.TestAnalysisDetail
import uistate.isLoaded

@Composable
fun QuestionMapDialogContent(dialog: QuestionMapDialog) {
    with(dialog) {
        // Each emission of stateFlow triggers recomposition, so the map appears as soon as loading
        // finishes.
        val tAState by viewModel.analysisLoader.stateFlow.collectAsState()
        if (tAState.isLoaded()) {
            val test: TestAnalysisDetail? = tAState.data
            // remember runs this lookup only once while this branch stays in the composition, not
            // on every recomposition.
            val pos = remember { requireArguments().getInt("pos", 0) }
            val navigation = remember { findNavController() }
            if (test != null) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // Aligned to the end of the column; tapping it dismisses the whole dialog.
                    IconButton(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(
                                top = 8.dp,
                                end = 8.dp,
                                bottom = 8.dp
                            ), onClick = {
                            dismiss()
                        },
                        content = AnalysisSectionComposables.closeButton
                    )

                    Divider(
                        modifier = Modifier
                    )

                    // The view model is passed as analysisState, and openMap is handed over as the
                    // callback for opening the selection map.
                    QuestionMap(
                        test = test,
                        pos = pos,
                        navigation = navigation,
                        analysisState = viewModel,
                        openSelectionMap = { openMap() }
                    )
                }

            }
        }
    }
}
