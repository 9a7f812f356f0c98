/*
 * Gson type token that parses exam test error bodies as ApiResponse.
 */
package com.tellefen.android.tests.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

internal class GetExamTestsResponseType : TypeToken<ApiResponse>()
