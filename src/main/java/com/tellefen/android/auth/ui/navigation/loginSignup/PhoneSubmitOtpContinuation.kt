/*
 * Checks the phone code held by the view model with EGAuth, publishing loading and then success
 * with the token or the ServiceException in authCodeResult.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState

internal suspend fun PhoneVerificationFragment.PhoneVerificationViewModel.submitOtp() {
    authCodeResult.value = UiState.loading()
    try {
        val token: String = (tokenResult.value?.data ?: "")
        // Without a selected country, a fixed default dial code is used.
        val countryCode = countryResult.value?.data?.dialCode ?: "+91"
        // Every occurrence of the dial code is removed before one is prefixed, so with code "+44"
        // both "+447700" and "7700" give "+447700".
        val identifier = countryCode + phoneInput.value.trim().replace(countryCode, "")
        val emailOtp = otpInput.value
        EGAuth.verifyPhone(identifier, emailOtp, token)
        // Success carries the token, not the phone number.
        authCodeResult.value = UiState.success(token)
    } catch (e: ServiceException) {
        authCodeResult.value = UiState.error(e)
    }
}

/** [submitOtp] as the coroutine object PhoneVerificationResultAction launches for the view model. */
class PhoneSubmitOtpContinuation(
    private val viewModel: PhoneVerificationFragment.PhoneVerificationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The view model's states are set on the main thread, whatever dispatcher launches this.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { viewModel.submitOtp() }
}
