package com.tellefen.android.auth.ui.navigation.loginSignup

/**
 * The name the home grid's login prompt (com.tellefen.app.common.LoginPromptContent) gives the
 * starting-value factory: its kind 19 is whether this is the new app, which the prompt derives its
 * state from.
 */
typealias LoginSignupStateFactory = LoginStateInitializer
