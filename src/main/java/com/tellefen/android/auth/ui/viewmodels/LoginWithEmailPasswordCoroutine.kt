/*
 * Runs the email sign-in call and reports its outcome through loginState.
 * LoginViewModel.loginWithEmail posts the loading state first and launches this on the IO
 * dispatcher.
 */
package com.tellefen.android.auth.ui.viewmodels

import com.tellefen.android.auth.impl.SafeHttpCall
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import account.Profile
import authmodels.AuthResponse as ProfilePopulated

suspend fun LoginViewModel.loginWithEmailPasswordCoroutine(
    email: String,
    password: String,
    recaptcha: String,
) {
    try {
        val profile: ProfilePopulated = SafeHttpCall.callAndHandleErrors(
            email,
            password,
            recaptcha
        )
        // postValue is used because this runs off the main thread.
        loginState.postValue(UiState.StateFactory.success(Profile(profile.profile)))
    } catch (e: ServiceException) {
        loginState.postValue(UiState.StateFactory.error(e))
    }
}
