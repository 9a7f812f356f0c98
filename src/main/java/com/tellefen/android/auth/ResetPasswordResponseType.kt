package com.tellefen.android.auth

import responses.ApiResponse

/**
 * Fixes the type argument of TypeToken to ApiResponse.
 */
internal class ResetPasswordResponseType: com.google.gson.reflect.TypeToken<ApiResponse>()
