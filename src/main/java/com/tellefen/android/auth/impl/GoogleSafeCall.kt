/*
 * Sends a Google login request on the IO dispatcher, carrying the sign-in token, optional phone
 * verification data and an optional profile.
 */
package com.tellefen.android.auth.impl

import com.tellefen.android.auth.EGAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import authmodels.GoogleLoginRequest
import authmodels.ProfileUpdateRequest
import requests.RequestedFields

internal suspend fun googleSafeCall(
    token: String,
    phone: String?,
    phoneVerificationToken: String?,
    trueProfile: ProfileUpdateRequest?,
) = withContext(Dispatchers.IO) {
    // Returns the API result unchanged; deviceInfo is RequestedFields(0) serialized to JSON.
    EGAuth.api.loginGoogle(
        request = GoogleLoginRequest(
            token,
            phone,
            phoneVerificationToken,
            trueProfile,
        ),
        deviceInfo = ApiClient.gson.toJson(RequestedFields(0)),
    )
}
