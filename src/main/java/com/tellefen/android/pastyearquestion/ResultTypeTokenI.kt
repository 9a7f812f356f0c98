package com.tellefen.android.pastyearquestion

import responses.ApiResponse

/**
 * Subclassing fixes ApiResponse in the superclass signature, so it survives erasure.
 */
class ResultTypeTokenI : K6.a_2<ApiResponse>()
