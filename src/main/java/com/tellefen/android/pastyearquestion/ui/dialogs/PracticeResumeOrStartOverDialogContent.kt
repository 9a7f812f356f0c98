/*
 * Draws the Compose content of the dialog that asks whether to resume a practice or start it over.
 * It watches the session state LiveData on the dialog's view model. On success it shows a heading,
 * the dialog's title, two options and a Continue button that passes the chosen option key and the
 * current state to dialog.onOptionSelected. Any other state shows an error view with retry, plus a
 * loading overlay.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.LoadingOverlay
import androidx.compose.runtime.livedata.observeAsState
import uistate.isSuccess

internal class PracticeResumeOrStartOverDialogContent(val dialog: PracticeResumeOrStartOverDialog) {
    @Composable
    operator fun invoke() {
        // The LiveData's current value is the initial state, so the first composition starts from
        // whatever the view model already holds.
        val uiState = dialog.viewModel.sessionState.observeAsState(dialog.viewModel.sessionState.value)
        // rememberSaveable keeps the choice across configuration changes; "resume" is the default,
        // and "resume" or "start_over" is the key onOptionSelected receives.
        val optionSelected = rememberSaveable { mutableStateOf("resume") }
        if (uiState.value.isSuccess()) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(2131952046),
                    style = MaterialTheme.typography.h5
                )
                Text(
                    text = dialog.title,
                    style = MaterialTheme.typography.h6
                )
                // The third argument marks this option as selected, and the lambda makes it the
                // current choice; the start-over option below follows the same pattern.
                TitledText(
                    stringResource(2131951665),
                    stringResource(2131952051),
                    "resume" == optionSelected.value,
                    {
                        optionSelected.value = "resume"
                    }
                )
                TitledText(
                    stringResource(2131952016),
                    stringResource(2131952054),
                    "start_over" == optionSelected.value,
                    {
                        optionSelected.value = "start_over"
                    }
                )
                // Reads uiState.value at click time, so the state passed on is the latest one
                // observed, not the one from when the button was first drawn.
                Button(
                    onClick = {
                        dialog.onOptionSelected(optionSelected.value, uiState.value)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20)
                ) {
                    Text("Continue")
                }
            }
        } else {
            // In every non-success state both composables are given the same state and a 200dp
            // minimum height; retry is handed off to the dialog.
            ErrorController(
                Modifier.fillMaxWidth().defaultMinSize(minHeight = 200.dp),
                uiState.value,
                { dialog.retry() }
            )
            LoadingOverlay(
                Modifier.fillMaxWidth().defaultMinSize(minHeight = 200.dp),
                uiState.value
            )
        }
    }
}
