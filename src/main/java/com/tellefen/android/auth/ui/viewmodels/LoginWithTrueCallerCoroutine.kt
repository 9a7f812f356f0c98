/*
 * Signs in with a Truecaller profile request and reports the result in loginState. Unlike the
 * other sign-in paths, loginWithTrueCaller launches nothing, so its caller posts the loading state
 * and chooses the dispatcher.
 */
package com.tellefen.android.auth.ui.viewmodels

import com.tellefen.android.auth.impl.SafeHttpCall
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import account.Profile
import authmodels.AuthResponse as ProfilePopulated
import authmodels.ProfileUpdateRequest

suspend fun LoginViewModel.loginWithTrueCallerCoroutine(profile: ProfileUpdateRequest) {
    try {
        val avatar: ProfilePopulated =
            SafeHttpCall.callWithBodyAndHandleErrors(profile)
        loginState.postValue(UiState.StateFactory.success(Profile(avatar.profile)))
    } catch (e: ServiceException) {
        loginState.postValue(UiState.StateFactory.error(e))
    }
}
