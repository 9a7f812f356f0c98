package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Binds ApiResponse? to a_2 for submit results; same argument as its siblings.
 */
class TestSubmitResultTypeToken : a_2<ApiResponse?>()
