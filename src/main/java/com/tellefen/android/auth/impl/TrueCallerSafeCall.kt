package com.tellefen.android.auth.impl

import com.tellefen.android.auth.EGAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import requests.ProfileUpdateRequest
import requests.RequestedFields

internal suspend fun trueCallerSafeCall(
    profile: ProfileUpdateRequest?,
) = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher. A null profile is passed through unchanged as the request body.
    EGAuth.api.loginTruecaller(
        body = profile,
        requestedFields = ApiClient.gson.toJson(RequestedFields(0)),
    )
}
