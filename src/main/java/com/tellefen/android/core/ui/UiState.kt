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

    /** The same as [isSuccess], under the name some screens read. */
    val isSuccessState: Boolean get() = isSuccess

    /** The view state, under the name some screens read. */
    val status: ViewState get() = state

    /** Failed: the state is [ViewState.ERROR]. */
    val isError: Boolean get() = state == ViewState.ERROR

    /** In progress: the state is [ViewState.LOADING]. */
    val isLoading: Boolean get() = state == ViewState.LOADING

    /**
     * Runs the handler of the current state: [onPostState] once loaded, [onPreState] before a
     * request, [onProgress] while it runs and [onError] with the error when it failed.
     */
    fun handle(
        onPostState: (T?) -> Unit,
        onPreState: () -> Unit,
        onProgress: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        when (state) {
            ViewState.SUCCESS -> onPostState(data)
            ViewState.INITIALIZED -> onPreState()
            ViewState.LOADING -> onProgress()
            ViewState.ERROR -> onError(error ?: Exception())
        }
    }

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

        /** The states under the names screens pass to [of]: EMPTY and DEFAULT are the initial state. */
        val EMPTY: ViewState get() = ViewState.INITIALIZED
        val DEFAULT: ViewState get() = ViewState.INITIALIZED
        val LOADING: ViewState get() = ViewState.LOADING

        /** A state with no data and no error. */
        fun <T, E: Throwable> of(state: ViewState): UiState<T, E> = UiState(state, null, null)

        /** The state before a request starts ([state] is normally [EMPTY]). */
        fun <T, E: Throwable> preState(state: ViewState): UiState<T, E> = of(state)

        /** A request in progress; [from] is the state it started from and is not kept. */
        fun <T, E: Throwable> progress(@Suppress("UNUSED_PARAMETER") from: ViewState): UiState<T, E> = loading()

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
