package com.tellefen.android.auth

import responses.ApiResponse

// -- Profile Functions -- //
class ProfileAuthResultType : K6.a_2<ApiResponse>()
