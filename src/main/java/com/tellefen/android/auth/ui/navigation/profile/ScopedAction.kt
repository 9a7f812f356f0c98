package com.tellefen.android.auth.ui.navigation.profile

/**
 * [UserProfileCoroutineAction] under the name the personalize screen's start button builds it by
 * (`ScopedAction(scope, fragment, view, state, 1)`: kind 1, the personalize start).
 */
typealias ScopedAction = UserProfileCoroutineAction
