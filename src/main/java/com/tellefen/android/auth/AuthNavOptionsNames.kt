package com.tellefen.android.auth

/**
 * The navigation-options blocks of [AuthSideEffectHandler] (kind 14: the default transitions, the
 * personalize screen popped), as the personalize screen's start names them.
 */
typealias NavOptionsConfig = AuthSideEffectHandler
