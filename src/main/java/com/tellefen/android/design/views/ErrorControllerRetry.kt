package com.tellefen.android.design.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

/** The error panel of [uiState] whose button runs [onRetry]. */
@Composable
fun ErrorControllerWithConfig(modifier: Modifier = Modifier, uiState: UiState<*, *>?, onRetry: () -> Unit) =
    ErrorControllerWithConfig(modifier, uiState) { this.onRetry = onRetry }
