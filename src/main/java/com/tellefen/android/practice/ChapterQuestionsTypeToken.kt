/*
 * Gson type token used to parse HTTP error bodies into ApiResponse.
 */
package com.tellefen.android.practice

import com.google.gson.reflect.TypeToken
import responses.ApiResponse

class ChapterQuestionsTypeToken : TypeToken<ApiResponse>()
