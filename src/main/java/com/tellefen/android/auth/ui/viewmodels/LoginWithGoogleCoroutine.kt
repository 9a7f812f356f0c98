/*
 * Performs Google sign-in for LoginViewModel.loginWithGoogle, which posts the loading state first
 * and launches this on the IO dispatcher. The success or error posted here replaces that loading
 * state in loginState.
 */
package com.tellefen.android.auth.ui.viewmodels

import com.tellefen.android.auth.impl.SafeHttpCall
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import account.Profile
import authmodels.AuthResponse as ProfilePopulated
import authmodels.ProfileUpdateRequest

suspend fun LoginViewModel.loginWithGoogleCoroutine(
    token: String,
    phone: String?,
    phoneVerificationToken: String?,
    trueProfile: ProfileUpdateRequest?
) {
    try {
        // The phone, verification token and Truecaller profile may each be null and are passed on
        // unchanged.
        val profilePopulated: ProfilePopulated =
            SafeHttpCall.callWithRequestAndHandleErrors(
                token,
                phone,
                phoneVerificationToken,
                trueProfile
            )
        // postValue is used because this runs off the main thread.
        loginState.postValue(UiState.StateFactory.success(Profile(profilePopulated.profile)))
    } catch (e: ServiceException) {
        loginState.postValue(UiState.StateFactory.error(e))
    }
}
