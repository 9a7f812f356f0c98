package androidx.compose.material.pullrefresh

import com.tellefen.android.core.ui.ViewState

/**
 * The app's checks of a load's [ViewState] under the minified name the screens call them by
 * (`q_2.D(state)` while loading, `q_2.E` once loaded, `q_2.A` on an error). Only these members
 * are the app's own; the class shares its name with none of the served pull-refresh API.
 */
object q_2 {
    @JvmStatic fun A(state: ViewState): Boolean = state == ViewState.ERROR
    @JvmStatic fun D(state: ViewState): Boolean = state == ViewState.LOADING
    @JvmStatic fun E(state: ViewState): Boolean = state == ViewState.SUCCESS
}
