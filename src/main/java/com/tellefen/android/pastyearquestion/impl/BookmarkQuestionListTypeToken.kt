package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Binds ApiResponse? to a_2, the same argument every token in this package uses.
 */
class BookmarkQuestionListTypeToken : a_2<ApiResponse?>()
