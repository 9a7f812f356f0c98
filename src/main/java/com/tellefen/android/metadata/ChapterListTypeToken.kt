package com.tellefen.android.metadata

import responses.ApiResponse

/**
 * Another subclass that fixes ApiResponse as the K6.a_2 type argument.
 */
class ChapterListTypeToken : K6.a_2<ApiResponse>()
