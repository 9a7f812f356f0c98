package com.tellefen.android.auth

import responses.ApiResponse

// -- Phone Functions -- //
class PhoneVerifyResultType : K6.a_2<ApiResponse>()
