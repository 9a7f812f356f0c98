package extensions

import com.tellefen.android.core.ui.UiState
import uistate.isSuccess as succeeded

/** The state holds a successful load (the statistics list reads it as a property). */
val UiState<*, *>?.isSuccess: Boolean get() = succeeded()
