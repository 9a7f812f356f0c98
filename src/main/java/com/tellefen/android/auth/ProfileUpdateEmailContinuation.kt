/*
 * Extension on EGAuth.Profile that forwards the EmailUpdateRequest to updateEmail and returns its
 * result.
 */
package com.tellefen.android.auth

import requests.EmailUpdateRequest

internal suspend fun EGAuth.Profile.updateEmailCall(request: EmailUpdateRequest) = updateEmail(request)
