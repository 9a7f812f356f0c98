package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Single-test counterpart of TestListTypeToken, with the same ApiResponse? type argument.
 */
class TestTypeToken : a_2<ApiResponse?>()
