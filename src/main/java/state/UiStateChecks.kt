package state

import com.tellefen.android.core.ui.UiState

/*
 * A request state's checks in the plain-function form the screen router calls (uistate's).
 */

fun hasData(state: UiState<*, *>?): Boolean = uistate.hasData(state)

fun isError(state: UiState<*, *>?): Boolean = uistate.isError(state)

fun isInProgress(state: UiState<*, *>?): Boolean = uistate.isInProgress(state)

fun isLoading(state: UiState<*, *>?): Boolean = uistate.isLoading(state)
