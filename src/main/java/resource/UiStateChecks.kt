package resource

import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState

/** Whether the load behind [this] state has succeeded. */
fun UiState<*, *>.isSuccess(): Boolean = state == ViewState.SUCCESS
