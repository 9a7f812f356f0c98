package com.tellefen.android.auth

import responses.ApiResponse

/**
 * Fixes the type argument to ApiResponse and adds no members.
 */
class AuthApiHolder : K6.a_2<ApiResponse>()
