/*
 * Passes the email and recaptcha to EGAuth.api.requestResetPassword as separate arguments and
 * returns its result.
 */
package com.tellefen.android.auth

internal suspend fun requestResetPasswordData(email: String, recaptcha: String) =
    com.tellefen.android.auth.EGAuth.api.requestResetPassword(
        email,
        recaptcha
    )
