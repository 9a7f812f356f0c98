/*
 * Gives Gson the ApiResponse type for parsing HTTP error bodies.
 */
package com.tellefen.android.pastyearquestion.paging

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class QuizResponseTypeToken : TypeToken<ApiResponse>()
