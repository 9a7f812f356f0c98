package resource

import com.tellefen.android.core.ui.UiState
import uistate.isSuccess as uiStateIsSuccess

/** Whether the load behind [this] state has succeeded. */
fun UiState<*, *>.isSuccess(): Boolean = uiStateIsSuccess()
