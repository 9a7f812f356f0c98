/*
 * Gson type token for ApiResponse, passed to fromJson for error bodies.
 */
package com.tellefen.android.tests.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

public class SubmitTestResponseType : TypeToken<ApiResponse>()
