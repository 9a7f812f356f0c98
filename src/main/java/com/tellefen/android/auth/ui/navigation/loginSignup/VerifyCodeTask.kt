package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the code in the phone screen's code field against the phone code request held in
 * [PhoneVerificationFragment.PhoneVerificationViewModel.tokenResult] for the full phone number. A
 * confirmed code leaves its token in `authCodeResult`, which the Google sign-in then sends with the
 * number; a wrong code or no request there leaves the error.
 */
class VerifyCodeTask(
    private val viewModel: PhoneVerificationFragment.PhoneVerificationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authCodeResult.postValue(UiState.loading())
        try {
            val token = viewModel.tokenResult.value?.data
                ?: throw ServiceException("auth/invalid-token", "Ask for a code first")
            EGAuth.updateEmail(viewModel.getFullPhoneNumber(), viewModel.otpInput.value, token)
            viewModel.authCodeResult.postValue(UiState.success(token))
        } catch (e: ServiceException) {
            viewModel.authCodeResult.postValue(UiState.error(e))
        }
    }
}
