/*
 * Passes the phone, the email and both tokens to EGAuth's requestPhoneVerification and returns its
 * result.
 */
package com.tellefen.android.auth

internal suspend fun EGAuth.requestPhoneVerificationCall(
    phone: String,
    email: String,
    emailToken: String,
    googleToken: String
) = requestPhoneVerification(phone, email, emailToken, googleToken)
