package states

import com.tellefen.android.core.ui.UiState
import uistate.isSuccess

/** Whether [this] state holds loaded content (a success state). */
fun UiState<*, *>?.isLoaded(): Boolean = isSuccess()
