package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Binds the type argument ApiResponse? to a_2; identical to its siblings except by class.
 */
class BookmarkGroupListTypeToken : a_2<ApiResponse?>()
