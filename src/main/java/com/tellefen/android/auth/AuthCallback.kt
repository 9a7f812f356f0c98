package com.tellefen.android.auth

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.keys.NavigationHelper

/**
 * Navigation options the screen router (app.navigation.SwitchingCallback) passes, by [kind]:
 * 3 the app's transitions (on to phone verification), 12 a popUpTo that also removes the route it
 * pops up to (leaving the strict-mode dialog).
 */
class AuthCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            3 -> NavigationHelper.applyDefaults(p1 as NavOptionsBuilder)
            12 -> (p1 as PopUpToBuilder).inclusive = true
            else -> throw IllegalArgumentException("No navigation options of kind $kind")
        }
    }
}
