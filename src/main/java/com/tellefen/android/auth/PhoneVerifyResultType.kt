package com.tellefen.android.auth

import responses.ApiResponse

// -- Phone Functions -- //
class PhoneVerifyResultType : com.google.gson.reflect.TypeToken<ApiResponse>()
