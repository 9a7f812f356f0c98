package com.tellefen.android.pastyearquestion

import responses.ApiResponse

/**
 * Subclassing fixes ApiResponse<UserQuiz> in the supertype signature, so erasure does not drop it.
 */
class ResultTypeToken : com.google.gson.reflect.TypeToken<ApiResponse<UserQuiz>>()
