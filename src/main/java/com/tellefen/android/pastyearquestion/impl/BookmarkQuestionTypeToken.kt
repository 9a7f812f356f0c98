package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Shares its type argument with the list token; only the class name differs.
 */
class BookmarkQuestionTypeToken : a_2<ApiResponse?>()
