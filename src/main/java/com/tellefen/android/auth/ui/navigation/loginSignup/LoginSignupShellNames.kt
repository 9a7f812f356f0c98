package com.tellefen.android.auth.ui.navigation.loginSignup

/**
 * The name the home grid's login prompt (com.tellefen.app.common.LoginPromptContent) gives the
 * starting-value factory: its kind 19 is whether this is the new app, which the prompt derives its
 * state from.
 */
typealias LoginSignupStateFactory = LoginStateInitializer

/**
 * The name the quiz home's floating content (QuizTabsContent) gives the shared no-argument
 * lambdas: its kind 13 is the extended button's click, which does nothing (Unit).
 */
typealias SelectorCallback = LoginLazyValues
