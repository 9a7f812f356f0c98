package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import com.tellefen.android.core.ui.UiState
import uistate.isSuccess

/** The success check in the call form the chapter screen makes: isSuccess(state). */
internal fun isSuccess(state: UiState<*, *>?): Boolean = state.isSuccess()
