package androidx.compose.material.pullrefresh

import com.tellefen.android.core.ui.ViewState

/**
 * The app's checks on a request's [ViewState] under the short names the screens call them by (the
 * package is the one the callers import; nothing here is Compose's).
 */
object q_2 {
    /** Failed. */
    @JvmStatic fun A(state: ViewState?): Boolean = state == ViewState.ERROR

    /** In progress. */
    @JvmStatic fun D(state: ViewState?): Boolean = state == ViewState.LOADING

    /** Loaded. */
    @JvmStatic fun E(state: ViewState?): Boolean = state == ViewState.SUCCESS
}
