package com.tellefen.android.auth

import responses.ApiResponse

/**
 * Fixes the type argument of K6.a_2 to ApiResponse.
 */
internal class ResetPasswordResponseType: com.google.gson.reflect.TypeToken<ApiResponse>()
