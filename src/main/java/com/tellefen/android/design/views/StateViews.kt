package com.tellefen.android.design.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState
import uistate.isError
import uistate.isLoading

/** A centred progress indicator while [state] is loading; nothing otherwise. */
@Composable
fun StateProgressView(modifier: Modifier = Modifier, state: UiState<*, *>?) {
    if (state.isLoading()) LoadingOverlay(modifier, state)
}

/** The error panel with a retry action while [state] is an error; nothing otherwise. */
@Composable
fun StateErrorView(modifier: Modifier = Modifier, state: UiState<*, *>?, onRetry: () -> Unit) {
    if (state.isError()) ErrorController(modifier, state, onRetry)
}
