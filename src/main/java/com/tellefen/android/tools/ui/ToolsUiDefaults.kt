/*
 * Keeps three lazily created values as static fields and exposes each one as a String through a
 * getter, so none is built until its field or getter is first read.
 */
package com.tellefen.android.tools.ui

import com.tellefen.android.auth.ui.navigation.loginSignup.LoginLazyValues
import com.tellefen.android.auth.AuthLazyValueFactory
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginStateInitializer

object ToolsUiDefaults {
    /**
     * lazy with only an initializer is synchronized, so its factory runs once even when several
     * threads read it first at the same time.
     */
    @JvmField
    val loginSignupProvider = lazy(LoginLazyValues(26))

    @JvmField
    val authProvider = lazy(AuthLazyValueFactory(12))

    @JvmField
    val loginProvider = lazy(LoginStateInitializer(16))

    /** The tools' deep links (tellefen://tools/...), built by the kind lambdas above. */
    val tasksDeepLink: String get() = loginSignupProvider.value as String
    val trackingDeepLink: String get() = authProvider.value as String
    val remindersDeepLink: String get() = loginProvider.value as String
}
