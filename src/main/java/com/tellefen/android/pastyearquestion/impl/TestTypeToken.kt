package com.tellefen.android.pastyearquestion.impl

import K6.a_2
import responses.ApiResponse

/**
 * Single-test counterpart of TestListTypeToken, with the same ApiResponse? type argument.
 */
class TestTypeToken : a_2<ApiResponse?>()
