package com.tellefen.android.metadata

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Nothing is declared here beyond ApiResponse as the type argument to a_2.
 */
class SubjectListTypeToken : a_2<ApiResponse>()
