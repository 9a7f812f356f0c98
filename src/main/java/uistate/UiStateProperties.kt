package uistate

import com.tellefen.android.core.ui.UiState

/** [isSuccessState] read as a property (the personalised test's papers step). */
val UiState<*, *>?.isSuccessState: Boolean
    get() = isSuccessState()
