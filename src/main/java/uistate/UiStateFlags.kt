package uistate

import com.tellefen.android.core.ui.UiState

/** The checks of UiStateChecks.kt read as properties, the form some screens use (`state.isLoading`). */
val UiState<*, *>?.isLoading: Boolean get() = isLoading()
val UiState<*, *>?.isError: Boolean get() = isError()
