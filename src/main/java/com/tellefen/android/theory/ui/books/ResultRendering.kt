package com.tellefen.android.theory.ui.books

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.design.views.ErrorControllerCompose
import com.tellefen.android.design.views.DesignDialog

/**
 * Draws the state of this resource: its data through [successRenderer] once loaded, the error
 * panel when the load failed, and a spinner until then.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun <T> ResultViewModel<T>.render(successRenderer: @Composable (T) -> Unit) {
    val uiState by stateFlow.collectAsState()
    when (uiState.state) {
        ViewState.SUCCESS -> successRenderer(uiState.data as T)
        ViewState.ERROR -> ErrorControllerCompose(Modifier.fillMaxSize(), uiState, DesignDialog.ErrorControllerBuilder())
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
