package com.tellefen.android.auth

import responses.ApiResponse

// -- Profile Functions -- //
class ProfileAuthResultType : com.google.gson.reflect.TypeToken<ApiResponse>()
