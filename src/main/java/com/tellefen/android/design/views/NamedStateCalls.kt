@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.design.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

/** [loadingOverlay] with its state named `state` (the tracking chapters list's form): the progress indicator while [state] loads. */
@Composable
fun loadingOverlay(modifier: Modifier = Modifier, state: UiState<*, *>?) = loadingOverlay(modifier, state, currentComposer, 0, 0)

/**
 * The error panel of [state] whose button runs [retrying] (the tracking chapters list's form). Low
 * priority, so a trailing lambda still configures the panel through the main overload.
 */
@kotlin.internal.LowPriorityInOverloadResolution
@Composable
fun ErrorControllerWithConfig(state: UiState<*, *>?, retrying: () -> Unit, modifier: Modifier = Modifier) =
    ErrorControllerWithConfig(modifier, uiState = state, onRetry = retrying)
