/*
 * Builds a ResetPasswordRequest from the token, email, OTP and new password, sends it through
 * EGAuth.api.resetPassword and returns that call's result.
 */
package com.tellefen.android.auth

import authmodels.ResetPasswordRequest

internal suspend fun changePasswordNoResponse(
    token: String,
    email: String,
    otp: String,
    password: String
) = com.tellefen.android.auth.EGAuth.api.resetPassword(
    ResetPasswordRequest(
        token,
        email,
        otp,
        password
    )
)
