package states

import com.tellefen.android.core.ui.UiState

/** The state checks as a holder object, the form ProfileComposeLambda calls them in. */
object UiStates {
    /** The state is loading (a null state is not). */
    fun isLoading(state: UiState<*, *>?): Boolean = state.isLoading()
}
