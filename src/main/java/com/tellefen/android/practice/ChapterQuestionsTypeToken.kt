package com.tellefen.android.practice

import responses.ApiResponse

/**
 * Only supplies its `b` to ApiClient.gson.d when parsing error bodies in EGPractice.
 */
class ChapterQuestionsTypeToken : K6.a_2<ApiResponse>()
