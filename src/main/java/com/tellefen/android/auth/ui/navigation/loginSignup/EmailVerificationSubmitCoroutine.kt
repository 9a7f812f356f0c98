/*
 * Sends one of two emailed requests and reports the outcome to the verification view model. The
 * action string picks a password-reset request or a resend of the verification email, both given
 * the email and reCAPTCHA token and run on the IO dispatcher. The result is posted as a UiState.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import composehelpers.i

suspend fun EmailVerificationSubmitCoroutine(
    viewModel: EmailVerificationFragment.VerificationViewModel,
    action: String,
    email: String,
    recaptcha: String
) {
    try {
        val result = withContext(Dispatchers.IO) {
            // An unknown action throws inside withContext and reaches the catch below, so it
            // becomes an error state. Only ServiceException is caught; any other exception reaches
            // the caller.
            when (action) {
                "reset_password" -> {
                    EGAuth.requestResetPassword(
                        email, recaptcha
                    )
                }
                "email_verification" -> {
                    EGAuth.resendEmailVerification(
                        email, recaptcha
                    )
                }
                else -> throw ServiceException("invalid-argument", 4, "Unsupported email verification method")
            }
        }
        viewModel._resultLiveData.i(UiState.success(result))
    }
    catch (e: ServiceException) {
        viewModel._resultLiveData.i(UiState.error(e))
    }
}
