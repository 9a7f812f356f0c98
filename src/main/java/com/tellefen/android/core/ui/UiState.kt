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
    /** Loaded: the state is [ViewState.SUCCESS]. */
    val isSuccess: Boolean get() = state == ViewState.SUCCESS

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

        /** The same as [initialized]. */
        fun <T, E: Throwable> initial(): UiState<T, E> = initialized()
        fun <T, E: Throwable> idle(): UiState<T, E> = initialized()

        /** The factories as an object, for callers that name it. */
        val factory: StateFactory get() = StateFactory
    }

    /** The same factories under the names some callers use. */
    object StateFactory : Factories()
    object Factory : Factories()

    open class Factories {
        fun <T, E: Throwable> success(data: T): UiState<T, E> = UiState.success(data)
        fun <T, E: Throwable> initialized(): UiState<T, E> = UiState.initialized()
        fun <T, E: Throwable> loading(): UiState<T, E> = UiState.loading()
        fun <T, E: Throwable> error(error: Exception): UiState<T, E> = UiState.error(error)
    }
}
