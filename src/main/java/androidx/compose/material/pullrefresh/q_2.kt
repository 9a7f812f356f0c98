package androidx.compose.material.pullrefresh

import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.core.ui.isError
import com.tellefen.android.core.ui.isLoading
import com.tellefen.android.core.ui.isSuccess

/**
 * The app's checks on a request's [ViewState] under the short names the screens call them by (the
 * package is the one the callers import; nothing here is Compose's).
 */
object q_2 {
    /** Failed. */
    @JvmStatic fun A(state: ViewState?): Boolean = state.isError()

    /** Still loading (the screens show their spinner instead of the content). */
    @JvmStatic fun C(state: ViewState?): Boolean = state.isLoading()

    /** In progress. */
    @JvmStatic fun D(state: ViewState?): Boolean = state.isLoading()

    /** Loaded. */
    @JvmStatic fun E(state: ViewState?): Boolean = state.isSuccess()
}
