package com.tellefen.android.pastyearquestion

import responses.ApiResponse

/**
 * Concrete subclass, so ApiResponse survives erasure in the superclass signature.
 */
class ResultTypeTokenE : K6.a_2<ApiResponse>()
