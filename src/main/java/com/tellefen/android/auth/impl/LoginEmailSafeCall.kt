/*
 * Performs the email-and-password login, with its recaptcha token, on the IO dispatcher and
 * returns the API result; deviceInfo is RequestedFields(0) serialized to JSON.
 */
package com.tellefen.android.auth.impl

import com.tellefen.android.auth.EGAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import requests.RequestedFields

internal suspend fun loginEmailSafeCall(
    email: String,
    password: String,
    recaptcha: String,
) = withContext(Dispatchers.IO) {
    EGAuth.api.loginEmail(
        email = email,
        password = password,
        recaptcha = recaptcha,
        deviceInfo = ApiClient.gson.toJson(RequestedFields(0)),
    )
}
