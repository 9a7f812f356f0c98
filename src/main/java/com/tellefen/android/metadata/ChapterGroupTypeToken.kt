package com.tellefen.android.metadata

import K6.a_2
import responses.ApiResponse

/**
 * Nothing is declared here beyond binding ApiResponse as a_2's type argument.
 */
class ChapterGroupTypeToken : a_2<ApiResponse>()
