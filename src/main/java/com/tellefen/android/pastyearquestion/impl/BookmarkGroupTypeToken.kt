package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Same type argument as the other tokens here; only the class identity differs.
 */
class BookmarkGroupTypeToken : a_2<ApiResponse?>()
