package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Subclassing fixes ApiResponse as the type argument of K6.a_2.
 */
class ExamGroupsTypeToken : a_2<ApiResponse>()
