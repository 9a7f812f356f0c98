/*
 * Declares a Gson type token whose captured type is ApiResponse.
 */
package com.tellefen.android.tools

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class StagesTypeToken : TypeToken<ApiResponse>()
