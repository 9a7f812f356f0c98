package uistate

import com.tellefen.android.core.ui.UiState

// The state checks in the plain-call form the decompiled routers use (`isLoading(state)`);
// each gives the same answer as the extension of the same name.

fun isLoading(state: UiState<*, *>?): Boolean = state.isLoading()

fun isError(state: UiState<*, *>?): Boolean = state.isError()

fun isInProgress(state: UiState<*, *>?): Boolean = state.isInProgress()

fun hasData(state: UiState<*, *>?): Boolean = state.hasData()

fun isSuccess(state: UiState<*, *>?): Boolean = state.isSuccess()
