package uistate

/** A screen state named by its data type alone, as the subject pieces' lists read it (any error). */
typealias UiState<T> = com.tellefen.android.core.ui.UiState<T, Throwable>
