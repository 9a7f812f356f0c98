package com.tellefen.android.auth

import responses.ApiResponse

/**
 * Fixes the type argument of TypeToken to ApiResponse.
 */
internal class VerifyEmailResponseType: com.google.gson.reflect.TypeToken<ApiResponse>()
