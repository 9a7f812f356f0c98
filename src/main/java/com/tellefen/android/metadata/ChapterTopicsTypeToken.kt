package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * The subclass records ApiResponse as its supertype argument, so reflection can recover it.
 */
class ChapterTopicsTypeToken : a_2<ApiResponse>()
