package com.tellefen.android.auth

import requests.EmailUpdateRequest
import responses.EmptyResponse

internal suspend fun EGAuth.updateEmailNoResponse(request: EmailUpdateRequest): EmptyResponse {
    val response = api.EG_profile_email_update(request)
    // Refreshes only after the update returns; if the update throws, no refresh runs.
    fetchCurrentUser()
    return response
}
