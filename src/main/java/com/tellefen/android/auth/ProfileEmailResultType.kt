/*
 * A Gson TypeToken subclass that keeps ApiResponse as the captured type for deserialization.
 */
package com.tellefen.android.auth

import responses.ApiResponse

class ProfileEmailResultType : com.google.gson.reflect.TypeToken<ApiResponse>()
