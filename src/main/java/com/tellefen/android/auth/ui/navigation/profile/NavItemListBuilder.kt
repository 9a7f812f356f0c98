package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The notes' navigation list as the note viewer's drawer builds it: [UserProfileFilterLambda] with
 * its arguments in the order that caller passes them (the observed nav-items state, the selected
 * row's shape, the drawer fragment, then the kind). The observed state is the MutableState that
 * observeAsState remembers; the list only reads it.
 */
fun NavItemListBuilder(state: State<*>, shape: Any?, host: Any?, kind: Int): UserProfileFilterLambda =
    UserProfileFilterLambda(kind, state as MutableState<*>, shape, host)
