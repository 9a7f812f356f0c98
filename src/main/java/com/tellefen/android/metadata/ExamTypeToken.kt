package com.tellefen.android.metadata

import responses.ApiResponse

/**
 * Subclassing fixes ApiResponse as the type argument of K6.a_2.
 */
class ExamTypeToken : K6.a_2<ApiResponse>()
