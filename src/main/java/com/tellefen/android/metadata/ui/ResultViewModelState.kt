package com.tellefen.android.metadata.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/*
 * The exam list reads a [ResultViewModel]'s state from Compose under these names: it recomposes
 * whenever the view model's state flow changes.
 */

private val <T> ResultViewModel<T>.current: UiState<T, ServiceException>
    @Composable get() = stateFlow.collectAsState().value

/** The load has finished, with data or with an error. */
val <T> ResultViewModel<T>.loaded: Boolean
    @Composable get() = current.state.let { it == ViewState.SUCCESS || it == ViewState.ERROR }

/** The error of a failed load, else null. */
val <T> ResultViewModel<T>.error: Throwable?
    @Composable get() = current.let { if (it.state == ViewState.ERROR) it.error else null }

/** The loaded data; read only once [loaded] holds without an [error]. */
@Suppress("UNCHECKED_CAST")
val <T> ResultViewModel<T>.response: T
    @Composable get() = current.data as T

/** Loads again; with [showLoader] the previous result is dropped first, so the loader shows. */
fun <T> ResultViewModel<T>.load(scope: CoroutineScope, showLoader: Boolean): Job {
    if (showLoader) setState(UiState(ViewState.LOADING, null, null))
    return launchLoad(scope)
}
