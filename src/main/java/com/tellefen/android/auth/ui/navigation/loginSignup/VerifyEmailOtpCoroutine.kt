/*
 * Calls EGAuth.verifyEmail with the email, OTP and token. It then posts UiState.success carrying
 * the email, or UiState.error with a ServiceException, to the view model's result.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState

suspend fun VerifyEmailOtpCoroutine(
    email: String, otp: String, token: String, viewModel: VerifyEmailOTPFragment.EmailOtpViewModel
) {
    try {
        EGAuth.verifyEmail(email, otp, token)
        viewModel.result.postValue(UiState.success(email))
    }
    catch (e: ServiceException) {
        viewModel.result.postValue(UiState.error(e))
    }
}
