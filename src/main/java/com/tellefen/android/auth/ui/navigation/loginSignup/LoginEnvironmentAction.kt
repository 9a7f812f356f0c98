/*
 * Runs one of two login-screen actions chosen by variant: variant 0 checks a system setting, and
 * every other variant opens the email signup route.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.provider.Settings
import app.keys.NavigationHelper
import app.navigation.NavigationHelpers

class LoginEnvironmentAction(private val fragment: LoginFragment, private val variant: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (variant) {
            // True when running on a Firebase Test Lab device
            0 -> Settings.System.getString(fragment.requireContext().contentResolver, "firebase.test.lab") == "true"
            else -> {
                // Only variant 0 yields a Boolean; this branch navigates and yields Unit.
                NavigationHelpers.navigateSimple(NavigationHelper.findNavController(fragment), "auth-signup-email")
                Unit
            }
        }
    }
}
