package com.tellefen.android.tests.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Used to deserialize the error body of a failed test series information request.
 */
class GetTestSeriesInfoTypeToken : TypeToken<ApiResponse>()
