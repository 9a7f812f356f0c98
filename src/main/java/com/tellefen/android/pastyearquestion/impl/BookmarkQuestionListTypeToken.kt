package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Binds ApiResponse? to TypeToken, the same argument every token in this package uses.
 */
class BookmarkQuestionListTypeToken : TypeToken<ApiResponse?>()
