package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Binds ApiResponse? to TypeToken; differs from sibling tokens only by class.
 */
class TestListTypeToken : TypeToken<ApiResponse?>()
