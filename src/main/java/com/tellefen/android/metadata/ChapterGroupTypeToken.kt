package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Nothing is declared here beyond binding ApiResponse as TypeToken's type argument.
 */
class ChapterGroupTypeToken : TypeToken<ApiResponse>()
