package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * The body is empty; the class only fixes ApiResponse as the type argument.
 */
class ExamTypeToken2 : a_2<ApiResponse>()
