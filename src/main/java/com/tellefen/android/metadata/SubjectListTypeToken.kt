package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

/**
 * Nothing is declared here beyond ApiResponse as the type argument to TypeToken.
 */
class SubjectListTypeToken : TypeToken<ApiResponse>()
