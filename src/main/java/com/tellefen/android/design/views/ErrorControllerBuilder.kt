package com.tellefen.android.design.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

/** An error panel's settings given in one call: its [message] text and the [onAction] of its button. */
object ErrorControllerBuilder {
    class Config(val message: Int, val onAction: () -> Unit)
}

/** The error panel of [resource] (see [ErrorControllerCompose]) with the message and action of [config]. */
@Composable
fun ErrorController(modifier: Modifier, resource: UiState<*, *>?, config: ErrorControllerBuilder.Config) =
    ErrorControllerCompose(
        modifier,
        resource,
        DesignDialog.ErrorControllerBuilder(onRetry = config.onAction).apply { messageRes = config.message }
    )
