/*
 * Builds a PhoneVerificationRequest from the phone, the email and both tokens, sends it through
 * EGAuth.api.requestPhoneVerification and returns the response.
 */
package com.tellefen.android.auth

import authmodels.PhoneVerificationRequest

internal suspend fun requestPhoneVerificationData(
    phone: String,
    email: String,
    emailToken: String,
    googleToken: String
) = EGAuth.api.requestPhoneVerification(
    PhoneVerificationRequest(
        phone,
        email,
        emailToken,
        googleToken
    )
)
