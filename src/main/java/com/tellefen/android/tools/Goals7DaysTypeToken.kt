/*
 * Gson type token that goals7Days uses to parse HTTP error bodies as ApiResponse.
 */
package com.tellefen.android.tools

import responses.ApiResponse
import com.google.gson.reflect.TypeToken

object Goals7DaysTypeToken : TypeToken<ApiResponse>()
