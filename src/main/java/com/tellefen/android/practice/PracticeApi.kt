/*
 * Retrofit interface with one GET endpoint that returns a chapter's questions as a ListResponse.
 */
package com.tellefen.android.practice

import model.PracticeQuestion
import responses.ListResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface PracticeApi {

    @GET("questions/chapter/{id}")
    suspend fun getChapterQuestions(@Path("id") id: String): ListResponse<PracticeQuestion>
}
