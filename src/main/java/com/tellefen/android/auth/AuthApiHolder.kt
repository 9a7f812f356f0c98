/*
 * Subclasses Gson's TypeToken so ApiResponse's type is available at runtime.
 */
package com.tellefen.android.auth

import responses.ApiResponse

class AuthApiHolder : com.google.gson.reflect.TypeToken<ApiResponse>()
