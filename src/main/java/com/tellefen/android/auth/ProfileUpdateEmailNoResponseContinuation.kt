/*
 * Sends the email update through the api, then calls fetchCurrentUser, and returns the api's
 * EmptyResponse.
 */
package com.tellefen.android.auth

import authmodels.EmailUpdateRequest
import responses.EmptyResponse

internal suspend fun EGAuth.updateEmailNoResponse(request: EmailUpdateRequest): EmptyResponse {
    val response = api.updateEmail(request)
    fetchCurrentUser()
    return response
}
