package com.tellefen.android.core.ui

/**
 * Pairs a view state with optional data and error; error is typed Exception, so E constrains no
 * field.
 */
class UiState<out T, out E: Throwable>(
    val state: ViewState,
    val data: T?,
    val error: Exception?
) {
    companion object {
        fun <T, E: Throwable> success(data: T): UiState<T, E> {
            return UiState(ViewState.SUCCESS, data, null)
        }

        fun <T, E: Throwable> initialized(): UiState<T, E> {
            return UiState(ViewState.INITIALIZED, null, null)
        }

        fun <T, E: Throwable> loading(): UiState<T, E> {
            return UiState(ViewState.LOADING, null, null)
        }

        fun <T, E: Throwable> error(error: Exception): UiState<T, E> {
            return UiState(ViewState.ERROR, null, error)
        }
    }
}
