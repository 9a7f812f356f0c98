package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Nothing is declared here beyond ApiResponse as TypeToken's type argument.
 */
class BookSectionsTypeToken : TypeToken<ApiResponse>()
