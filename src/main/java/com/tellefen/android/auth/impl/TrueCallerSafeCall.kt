package com.tellefen.android.auth.impl

import com.tellefen.android.auth.EGAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import authmodels.ProfileUpdateRequest
import requests.RequestedFields

internal suspend fun trueCallerSafeCall(
    profile: ProfileUpdateRequest,
) = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher; the profile is the request body.
    EGAuth.api.loginTruecaller(
        request = profile,
        deviceInfo = ApiClient.gson.toJson(RequestedFields(0)),
    )
}
