package com.tellefen.android.practice

import com.google.gson.reflect.TypeToken as a_2
import responses.ApiResponse

/**
 * Only supplies its `b` to ApiClient.gson.d when parsing error bodies in EGPractice.
 */
class ChapterQuestionsTypeToken : a_2<ApiResponse>()
