package com.tellefen.android.core.ui

/** Where a [UiState] stands in its load. */
enum class ViewState {
    INITIALIZED,
    LOADING,
    SUCCESS,
    ERROR,
}
