package com.tellefen.android.design.views

import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.findViewTreeLifecycleOwner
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

/** The error dialog of a screen built on views. */
object StateView {
    /**
     * Which view the dialog belongs to: [viewProducer] gives the screen's root while it has one.
     * [defaults] is the default-argument mask the decompiled callers pass.
     */
    class Config(val defaults: Int, val viewProducer: () -> View?)
}

/** The error dialog of [config]'s view, its button running [onRetry]; tied to the view's lifecycle. */
fun lazyViewModelWith(config: StateView.Config, onRetry: () -> Unit): ViewModelLazy = ViewModelLazy(
    { config.viewProducer()!! },
    { config.viewProducer()!!.findViewTreeLifecycleOwner()!! },
    DesignDialog.Builder(config.defaults) { onRetry() },
)
