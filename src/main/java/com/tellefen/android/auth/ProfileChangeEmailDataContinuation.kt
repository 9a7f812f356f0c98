/*
 * Hands the authmodels ChangeEmailRequest to api.requestChangeEmail and returns its response.
 */
package com.tellefen.android.auth

import authmodels.ChangeEmailRequest

internal suspend fun EGAuth.changeEmailData(changeEmailRequest: ChangeEmailRequest) =
    api.requestChangeEmail(changeEmailRequest)
