package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import com.tellefen.android.core.ui.UiState
import uistate.isError

/** Whether the quiz list failed to load (the property form the quiz home list reads). */
internal val UiState<*, *>?.isFailed: Boolean get() = isError()
