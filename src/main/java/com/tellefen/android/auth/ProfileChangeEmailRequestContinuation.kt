/*
 * Hands a requests.ChangeEmailRequest to Profile's changeEmailRequest and returns that result.
 */
package com.tellefen.android.auth

import requests.ChangeEmailRequest

internal suspend fun EGAuth.Profile.changeEmailRequestCall(changeEmailRequest: ChangeEmailRequest) =
    changeEmailRequest(changeEmailRequest)
