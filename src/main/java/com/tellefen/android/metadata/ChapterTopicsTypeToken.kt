package com.tellefen.android.metadata

import responses.ApiResponse

/**
 * The subclass records ApiResponse as its supertype argument, so reflection can recover it.
 */
class ChapterTopicsTypeToken : K6.a_2<ApiResponse>()
