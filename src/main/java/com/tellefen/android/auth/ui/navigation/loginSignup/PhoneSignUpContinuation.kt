/*
 * Signs up with an email request for the phone verification view model, publishing loading and
 * then the provider's result or its ServiceException in loginResult.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import com.tellefen.android.auth.impl.SignupProviderImpl
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import model.CreateEmailRequest

internal suspend fun PhoneVerificationFragment.PhoneVerificationViewModel.signUp(createEmailRequest: CreateEmailRequest) {
    loginResult.value = UiState.loading()
    try {
        val result = SignupProviderImpl.withEmail(createEmailRequest)
        loginResult.value = UiState.success(result)
    } catch (e: ServiceException) {
        // Only ServiceException is caught here, and it becomes the error state.
        loginResult.value = UiState.error(e)
    }
}
