package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Another subclass that fixes ApiResponse as the K6.a_2 type argument.
 */
class ChapterListTypeToken : a_2<ApiResponse>()
