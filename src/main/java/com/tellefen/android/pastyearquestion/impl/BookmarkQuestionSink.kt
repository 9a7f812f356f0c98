package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Adds no overrides; it only captures ApiResponse as TypeToken's type argument.
 */
class BookmarkQuestionSink : TypeToken<ApiResponse>()
