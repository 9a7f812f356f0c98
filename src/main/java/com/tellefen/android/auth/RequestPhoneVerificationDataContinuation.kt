package com.tellefen.android.auth

import requests.PhoneVerificationRequest

/**
 * The arguments are positional; phone, email, emailToken, googleToken must match
 * PhoneVerificationRequest's order.
 */
internal suspend fun requestPhoneVerificationData(
    phone: String,
    email: String,
    emailToken: String,
    googleToken: String
) = EGAuth.api.request_phone_verification(
    PhoneVerificationRequest(
        phone,
        email,
        emailToken,
        googleToken
    )
)
