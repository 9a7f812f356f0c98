/*
 * Gson type token that updatePref uses to parse HTTP error bodies as ApiResponse.
 */
package com.tellefen.android.tools

import responses.ApiResponse
import com.google.gson.reflect.TypeToken

object UpdatePrefTypeToken : TypeToken<ApiResponse>()
