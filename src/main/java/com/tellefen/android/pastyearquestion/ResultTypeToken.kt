/*
 * Captures the generic type ApiResponse of UserQuiz, so Gson can deserialize it even though the
 * type arguments are erased at runtime.
 */
package com.tellefen.android.pastyearquestion

import com.tellefen.android.pastyearquestion.models.UserQuiz
import responses.DataResponse as ApiResponse

class ResultTypeToken : com.google.gson.reflect.TypeToken<ApiResponse<UserQuiz>>()
