package states

import com.tellefen.android.core.ui.UiState
import uistate.isLoading as checkLoading
import uistate.isSuccess as checkSuccess

/* The state checks under the names some screens import from `states`; uistate's checks decide. */

/** Whether [this] state holds loaded content (a success state). */
fun UiState<*, *>?.isLoaded(): Boolean = checkSuccess()

/** The state is loading (a null state is not). */
fun UiState<*, *>?.isLoading(): Boolean = checkLoading()

/** The state holds a successful result (a null state does not). */
fun UiState<*, *>?.isSuccess(): Boolean = checkSuccess()
