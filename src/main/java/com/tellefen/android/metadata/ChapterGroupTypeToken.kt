package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Nothing is declared here beyond binding ApiResponse as a_2's type argument.
 */
class ChapterGroupTypeToken : a_2<ApiResponse>()
