package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Another subclass that fixes ApiResponse as the TypeToken type argument.
 */
class ChapterListTypeToken : TypeToken<ApiResponse>()
