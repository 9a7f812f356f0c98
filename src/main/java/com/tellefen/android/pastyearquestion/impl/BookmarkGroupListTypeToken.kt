package com.tellefen.android.pastyearquestion.impl

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Binds the type argument ApiResponse? to TypeToken; identical to its siblings except by class.
 */
class BookmarkGroupListTypeToken : TypeToken<ApiResponse?>()
