package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * The body is empty; this class only supplies ApiResponse as TypeToken's type argument.
 */
class BookListTypeToken : TypeToken<ApiResponse>()
