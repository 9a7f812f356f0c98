package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Binds ApiResponse? to a_2; differs from sibling tokens only by class.
 */
class TestListTypeToken : a_2<ApiResponse?>()
