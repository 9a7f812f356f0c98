package com.tellefen.android.auth

import requests.ChangeEmailRequest

/**
 * Passes the request object to api.EG_profile_email as is.
 */
internal suspend fun EGAuth.changeEmailData(changeEmailRequest: ChangeEmailRequest) =
    api.EG_profile_email(changeEmailRequest)
