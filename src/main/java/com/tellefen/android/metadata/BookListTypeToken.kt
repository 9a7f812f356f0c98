package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * The body is empty; this class only supplies ApiResponse as a_2's type argument.
 */
class BookListTypeToken : a_2<ApiResponse>()
