package com.tellefen.android.pastyearquestion

import responses.ApiResponse

/**
 * Subclassing fixes ApiResponse<UserQuiz> in the supertype signature, so erasure does not drop it.
 */
class ResultTypeToken : K6.a_2<ApiResponse<UserQuiz>>()
