/*
 * Gson type token that getDailyGoalsPref uses to parse HTTP error bodies as ApiResponse.
 */
package com.tellefen.android.tools

import responses.ApiResponse
import com.google.gson.reflect.TypeToken

object DailyGoalsPrefTypeToken : TypeToken<ApiResponse>()
