package com.tellefen.android.metadata.ui.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginActionHandler

/**
 * [LoginActionHandler] as [SortOptionsContent] builds its kind-1 action (a sort option's radio
 * button tapped): the sort index as the dialog holds it, the state collectAsState gives (the
 * mutable state it remembers, which kind 1 reads).
 */
internal fun LoginActionHandler(kind: Int, state: State<*>, first: Any?, second: Any?): LoginActionHandler =
    LoginActionHandler(kind, state as MutableState<*>, first, second)
