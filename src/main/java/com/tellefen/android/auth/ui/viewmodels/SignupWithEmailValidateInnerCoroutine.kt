/*
 * Asks SignupProviderImpl to validate the sign-up request. On success it posts that same request
 * to signupState, so it can later be passed to LoginViewModel.signUpWithEmail.
 */
package com.tellefen.android.auth.ui.viewmodels

import com.tellefen.android.auth.impl.SignupProviderImpl
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import authmodels.CreateEmailValidateRequest

suspend fun SignupViewModel.signupWithEmailValidateInnerCoroutine(request: CreateEmailValidateRequest) {
    try {
        SignupProviderImpl.withEmailValidate(request)
        signupState.postValue(UiState.StateFactory.success(request))
    } catch (e: ServiceException) {
        // A failed validation posts the ServiceException instead.
        signupState.postValue(UiState.StateFactory.error(e))
    }
}
