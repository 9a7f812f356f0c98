package com.tellefen.android.pastyearquestion

import responses.ApiResponse

/**
 * The ApiResponse argument is recorded in the class file, not erased.
 */
class ResultTypeTokenF : K6.a_2<ApiResponse>()
