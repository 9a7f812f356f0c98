package com.tellefen.android.pastyearquestion.impl

import K6.a_2
import responses.ApiResponse

/**
 * Shares its type argument with the list token; only the class name differs.
 */
class BookmarkQuestionTypeToken : a_2<ApiResponse?>()
