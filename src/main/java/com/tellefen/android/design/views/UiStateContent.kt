package com.tellefen.android.design.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState

/**
 * What a page shows of its load's [state] besides its content: the loading overlay while it loads
 * and the error panel (with no action of its own) when it fails.
 */
@Composable
fun UiStateContent(modifier: Modifier, state: UiState<*, *>) {
    showLoadingState(state, modifier)
    ErrorController(modifier, state, DesignDialog.ErrorControllerBuilder())
}
