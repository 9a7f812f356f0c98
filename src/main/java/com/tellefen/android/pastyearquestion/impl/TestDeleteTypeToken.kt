package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Binds ApiResponse? to TypeToken; differs from the other tokens only by class.
 */
class TestDeleteTypeToken : TypeToken<ApiResponse?>()
