package com.tellefen.android.design.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

/*
 * The loading overlay and the error panel in the argument order the subject statistics list
 * (SubjectStatsContent) calls them: the state first, then the modifier.
 */

/** [LoadingOverlay] of [resource] as a composable call. */
@Composable
fun showLoadingState(resource: UiState<*, *>, panelModifier: Modifier) =
    showLoadingState(resource, panelModifier, currentComposer, 0)

/** The error panel of [resource], retrying with [retry]. */
@Composable
fun ErrorController(resource: UiState<*, *>?, panelModifier: Modifier, retry: () -> Unit) =
    ErrorController(modifier = panelModifier, state = resource, onRetry = retry)
