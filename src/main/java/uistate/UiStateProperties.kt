package uistate

import com.tellefen.android.core.ui.UiState

/** [isSuccessState] read as a property (the personalised test's papers step). */
val UiState<*, *>?.isSuccessState: Boolean
    get() = isSuccessState()

/** [isLoadingState] read as a property (the personalised test's preparation, PrepareCallback). */
val UiState<*, *>?.isLoadingState: Boolean
    get() = isLoadingState()
