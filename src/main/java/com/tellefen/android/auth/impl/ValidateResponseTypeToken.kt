/*
 * Supplies Gson the ApiResponse type for parsing validation error bodies.
 */
package com.tellefen.android.auth.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

internal class ValidateResponseTypeToken : TypeToken<ApiResponse>()
