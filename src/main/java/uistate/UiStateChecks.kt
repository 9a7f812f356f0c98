/** The checks screens make on a [UiState]: as extensions, and grouped in objects under the names callers use. */
@file:JvmName("UiStateKt")

package uistate

import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.isError as viewStateIsError
import com.tellefen.android.core.ui.isLoading as viewStateIsLoading
import com.tellefen.android.core.ui.isSuccess as viewStateIsSuccess

fun UiState<*, *>?.isLoading(): Boolean = this?.state.viewStateIsLoading()
fun UiState<*, *>?.isSuccess(): Boolean = this?.state.viewStateIsSuccess()
fun UiState<*, *>?.isError(): Boolean = this?.state.viewStateIsError()

fun UiState<*, *>?.isLoadingState(): Boolean = isLoading()
/** Whether the loaded content is shown (the chapter-topics list): loaded, not loading. */
fun UiState<*, *>?.showLoadingState(): Boolean = isSuccess()
fun UiState<*, *>?.isSuccessState(): Boolean = isSuccess()
fun UiState<*, *>?.isLoaded(): Boolean = isSuccess()
fun UiState<*, *>?.isReady(): Boolean = isSuccess()
fun UiState<*, *>?.hasContent(): Boolean = isSuccess() && this?.data != null
fun UiState<*, *>?.isErrorState(): Boolean = isError()
fun UiState<*, *>?.isFailed(): Boolean = isError()
fun UiState<*, *>?.hasError(): Boolean = isError()
fun UiState<*, *>?.isInProgress(): Boolean = isLoading()
fun UiState<*, *>?.hasData(): Boolean = isSuccess()

/** The same checks, called with the state as argument. */
object UiStateChecks {
    @JvmStatic fun isLoading(state: UiState<*, *>?): Boolean = state.isLoading()
    @JvmStatic fun isSuccess(state: UiState<*, *>?): Boolean = state.isSuccess()
    @JvmStatic fun isSuccessful(state: UiState<*, *>?): Boolean = state.isSuccess()
    @JvmStatic fun isError(state: UiState<*, *>?): Boolean = state.isError()

    /** Loading or loaded: a new load is not needed. */
    @JvmStatic fun isActive(state: UiState<*, *>?): Boolean = state.isLoading() || state.isSuccess()
}

/** The name some screens use for [UiStateChecks]. */
typealias UiStates = UiStateChecks
typealias UiStateExtensions = UiStateChecks
