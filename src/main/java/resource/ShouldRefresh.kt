package resource

import com.tellefen.android.core.ui.UiState
import uistate.isSuccess

/** Whether views built from this state should be rebuilt: the state holds loaded content. */
fun UiState<*, *>?.shouldRefresh(): Boolean = isSuccess()
