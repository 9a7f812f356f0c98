package com.tellefen.android.design.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

/** What the error panel of a [ResourceView] offers. */
sealed class ResourceViewOptions {
    /** A button labelled [actionText] that runs [onAction] (a retry, as a rule). */
    class Action(val actionText: Int, val onAction: () -> Unit) : ResourceViewOptions()
}

/** The error panel of [resource] (nothing while it loads or once it has loaded), with [options]' button. */
@Composable
fun ResourceView(modifier: Modifier = Modifier, resource: UiState<*, *>?, options: ResourceViewOptions) {
    if (resource == null || uistate.UiStateChecks.isLoading(resource)) return
    val action = options as ResourceViewOptions.Action
    ErrorControllerCompose(modifier, resource, DesignDialog.ErrorControllerBuilder(retryTextRes = action.actionText, onRetry = action.onAction))
}
