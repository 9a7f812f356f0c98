package utils

import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.isError as viewStateIsError
import com.tellefen.android.core.ui.isSuccess as viewStateIsSuccess

/** Whether the load of this state finished with its data. */
fun UiState<*, *>?.isSuccess(): Boolean = this?.state.viewStateIsSuccess()

/** Whether the load of this state failed. */
fun UiState<*, *>?.isFailure(): Boolean = this?.state.viewStateIsError()

/** Whether the state's data is loaded and ready to show. */
fun UiState<*, *>?.isReady(): Boolean = isSuccess()
