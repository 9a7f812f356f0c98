package states

import com.tellefen.android.core.ui.UiState
import uistate.isSuccess

/** Whether [this] state holds loaded content (a success state). */
fun UiState<*, *>?.isLoaded(): Boolean = isSuccess()

/** The state is loading (a null state is not). */
fun UiState<*, *>?.isLoading(): Boolean = this?.isLoading == true

/** The state holds a successful result (a null state does not). */
fun UiState<*, *>?.isSuccess(): Boolean = this?.isSuccess == true
