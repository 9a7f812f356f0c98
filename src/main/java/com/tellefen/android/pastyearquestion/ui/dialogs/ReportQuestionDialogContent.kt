/*
 * Chooses what the report dialog shows from the report types that the dialog's view model loads.
 * After a successful load, a local selected-type state switches, with animation, between the type
 * chooser and the report form. Otherwise the progress and error views receive the current state,
 * and the error view's action dismisses the dialog.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.StateErrorView
import com.tellefen.android.design.views.StateProgressView
import com.tellefen.android.pastyearquestion.models.ReportType
import uistate.isLoadingState

@Composable
fun ReportQuestionDialogContent(dialog: ReportQuestionDialog) {

    val state = dialog.viewModel.types.stateFlow.collectAsState()
    val questionState = remember {
        mutableStateOf<ReportType?>(null)
    }
    // Both visibility conditions read questionState and are opposites: null targets the chooser,
    // and a selected type targets the form.
    if (state.value.isSuccess) {
        AnimatedVisibility(questionState.value == null, Modifier) {
            ReportQuestionLoadingContent(state, questionState)
        }

        AnimatedVisibility(questionState.value != null, Modifier) {
            ReportQuestionFormContent(dialog, questionState)
        }
    } else {
        StateProgressView(
            Modifier.fillMaxWidth(1f).padding(20.dp),
            state.value
        )
        StateErrorView(
            Modifier.fillMaxWidth(1f),
            state.value
        ) { dialog.dismiss() }
    }
}
