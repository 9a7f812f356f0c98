package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Nothing is declared here beyond ApiResponse as a_2's type argument.
 */
class BookSectionsTypeToken : a_2<ApiResponse>()
