/*
 * Runs one of three login-screen actions by variant: variant 0 creates a CredentialManager for the
 * fragment's context, variant 1 opens the password-reset email-verification screen, and any other
 * variant starts Truecaller authorization.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import android.net.Uri
import androidx.navigation.navOptions
import com.truecaller.android.sdk.oAuth.TcSdk
import app.keys.NavigationHelper
import app.navigation.ScreenActionHandler

class LoginFragmentActions(private val fragment: LoginFragment, private val variant: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (variant) {
            0 -> androidx.credentials.CredentialManager.create(fragment.requireContext())
            1 -> {
                val navController = NavigationHelper.findNavController(fragment)
                // Unlike the error-driven path in LoginEventHandler variant 0, this link carries
                // no email parameter.
                val uri = Uri.parse("tellefen://auth/email-verification").buildUpon()
                    .appendQueryParameter("title", "Change Password")
                    .appendQueryParameter("action", "reset_password").build()
                navController.navigate(uri, navOptions { ScreenActionHandler(3)(this) })
                Unit
            }
            else -> {
                val loginFragment = fragment
                // pendingLogin is cleared before the request; when isTruecallerEnabled() returns
                // false no SDK instance is fetched and nothing more happens.
                loginFragment.pendingLogin = null
                val tcSdkInstance = if (loginFragment.getSessionViewModel().isTruecallerEnabled()) TcSdk.getInstance() else null
                tcSdkInstance?.getAuthorizationCode(loginFragment)
                Unit
            }
        }
    }
}
