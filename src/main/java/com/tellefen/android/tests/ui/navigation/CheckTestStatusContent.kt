/*
 * Builds the dialog body that shows a test's title, an attempt summary, earlier analyses and a
 * start or resume button, all driven by the view model's state flow collected as Compose state.
 * The success branch reads a pair of test details and an analysis list. That same state feeds
 * AttemptsSummaryContent and AnalysisListContent, and a shared derived flag tells both when the
 * attempt limit has been reached. The progress view is composed for every state, and an error
 * state adds an error view whose retry closes the dialog.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.StateProgressView as LoadingView
import androidx.compose.runtime.currentComposer
import uistate.isError
import uistate.isSuccess

@Composable
fun CheckTestStatusContent(
    dialog: CheckTestStatusDialog
) {
    val viewModelState = dialog.viewModel.state.stateFlow.collectAsState()
    if (viewModelState.value.isSuccess()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                viewModelState.value.data!!.first.title,
                style = MaterialTheme.typography.h6
            )
            val testData = viewModelState.value.data
            // The flag is true once the number of analyses reaches maxAttempt. With maxAttempt 3,
            // two analyses give false and three give true; missing data counts as 0 on both sides,
            // which gives true.
            val showDeleteState = remember(testData) {
                derivedStateOf {
                    val data = viewModelState.value.data
                    (data?.second?.size ?: 0) >= (data?.first?.maxAttempt ?: 0)
                }
            }
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                AttemptsSummaryContent(viewModelState, showDeleteState)(currentComposer, 0)
            }
            // The analyses card appears only when at least one analysis exists.
            if (!viewModelState.value.data?.second.isNullOrEmpty()) {
                Card(modifier = Modifier.fillMaxWidth()) {
                    AnalysisListContent(viewModelState, dialog, showDeleteState)
                }
            }
            val analysisCount = viewModelState.value.data?.second?.size ?: 0
            val maxAttempts = viewModelState.value.data?.first?.maxAttempt ?: 0
            // Enablement uses the opposite test to showDeleteState. At 3 of 3 attempts, the button
            // is disabled while the delete links appear.
            OutlinedButton(
                onClick = { dialog.startTest(viewModelState.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = analysisCount < maxAttempts,
                shape = CircleShape
            ) {
                StartTestButtonContent(dialog)
            }
        }
    }
    // The progress view is composed outside the success branch and receives whatever state is
    // current.
    LoadingView(
        Modifier.padding(20.dp),
        viewModelState.value
    )
    // Retry here does not reload the data; it dismisses the dialog.
    if (viewModelState.value.isError()) ErrorController(
        Modifier.fillMaxSize().padding(20.dp),
        viewModelState.value,
        DesignDialog.ErrorControllerBuilder(
            retryTextRes = 2131951666,
            onRetry = { dialog.dismiss() }
        )
    )
}
