package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Subclassing fixes ApiResponse as the type argument of TypeToken.
 */
class ChaptersTypeToken : TypeToken<ApiResponse>()
