package com.tellefen.android.design.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

/**
 * [loadingOverlay] under the argument names the personalised test's papers step passes (generic, so
 * it stands beside the tracking list's form, which names the state `state`).
 */
@Composable
@JvmName("loadingOverlayOfUiState")
fun <S : UiState<*, *>> loadingOverlay(modifier: Modifier, uiState: S?) =
    loadingOverlay(modifier, uiState, currentComposer, 0, 0)

/** [ErrorContent] under the argument names the personalised test's papers step passes. */
@Composable
fun ErrorContent(modifier: Modifier = Modifier, uiState: UiState<*, *>?, errorControllerBuilder: ErrorController.Builder) =
    ErrorContent(modifier, uiState, builder = errorControllerBuilder)
