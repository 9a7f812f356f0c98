/*
 * Passes token, email, OTP and password to EGAuth's changePassword and returns its result.
 */
package com.tellefen.android.auth

internal suspend fun EGAuth.changePasswordCall(
    token: String,
    email: String,
    otp: String,
    password: String
) = changePassword(token, email, otp, password)
