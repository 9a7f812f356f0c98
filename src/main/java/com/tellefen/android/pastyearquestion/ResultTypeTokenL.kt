package com.tellefen.android.pastyearquestion

import responses.ApiResponse

/**
 * Fixes ApiResponse as the type argument, readable by reflection at runtime.
 */
class ResultTypeTokenL : K6.a_2<ApiResponse>()
