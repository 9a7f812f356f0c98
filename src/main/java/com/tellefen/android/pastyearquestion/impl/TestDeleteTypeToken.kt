package com.tellefen.android.pastyearquestion.impl

import K6.a_2
import responses.ApiResponse

/**
 * Binds ApiResponse? to a_2; differs from the other tokens only by class.
 */
class TestDeleteTypeToken : a_2<ApiResponse?>()
