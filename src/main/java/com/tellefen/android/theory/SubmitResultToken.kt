/*
 * Gson type token for ApiResponse, used when EGBooks.submitSession parses error bodies.
 */
package com.tellefen.android.theory

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class SubmitResultToken : TypeToken<ApiResponse>()
