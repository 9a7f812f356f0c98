package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Binds ApiResponse? to TypeToken for submit results; same argument as its siblings.
 */
class TestSubmitResultTypeToken : TypeToken<ApiResponse?>()
