package com.tellefen.android.pastyearquestion.paging

import com.google.gson.reflect.TypeToken as TypeCapture
import responses.ApiResponse

/**
 * Supplies the ApiResponse type Gson needs to parse HTTP error bodies.
 */
class QuizResponseTypeToken : TypeCapture<ApiResponse>()
