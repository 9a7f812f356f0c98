@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.design.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

/**
 * The error panel of [uiState] whose button runs [onRetry]. Low priority, so a trailing lambda
 * still configures the panel through the main overload.
 */
@kotlin.internal.LowPriorityInOverloadResolution
@Composable
fun ErrorControllerWithConfig(modifier: Modifier = Modifier, uiState: UiState<*, *>?, onRetry: () -> Unit) =
    ErrorControllerWithConfig(modifier, uiState) { this.onRetry = onRetry }
