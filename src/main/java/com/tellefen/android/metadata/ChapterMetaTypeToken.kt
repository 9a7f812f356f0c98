package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * The body is empty; the only content is the ApiResponse type argument to a_2.
 */
class ChapterMetaTypeToken : a_2<ApiResponse>()
