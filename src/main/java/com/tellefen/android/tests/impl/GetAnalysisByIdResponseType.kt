/*
 * Gson type token that parses analysis error bodies as ApiResponse.
 */
package com.tellefen.android.tests.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

internal class GetAnalysisByIdResponseType : TypeToken<ApiResponse>()
