package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.material.pullrefresh.q_2
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.core.ui.isError

/**
 * The check the phone and code screens call as `q_2.B(status)`: the request failed (the screens
 * then move focus back to the field so it can be typed again, and name the phone or email failed).
 */
internal fun q_2.B(state: ViewState?): Boolean = state.isError()
