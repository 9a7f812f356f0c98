/*
 * Retrofit definition for book practice sessions, answer checking and per-section question lists.
 * EGBooks calls getSession, createSession and getQuestion, wrapping each in its own status and
 * error handling.
 */
package com.tellefen.android.theory

import com.tellefen.android.theory.models.BookPracticeSession
import com.tellefen.android.theory.models.BookQuestion
import com.tellefen.android.theory.models.CheckAnswerRequestInput
import app.question.Question.CheckAnswerResult
import responses.DataResponse
import responses.EmptyResponse
import responses.ListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface QuestionApi {

    @GET("question/session")
    suspend fun getSession(
        @Query("metaId") metaId: String,
        @Query("sectionId") sectionId: String,
    ): DataResponse<BookPracticeSession>

    /**
     * This uses the same path as getSession, and the POST stores the full session body. Only the
     * response status matters, which is why the response is EmptyResponse.
     */
    @POST("question/session")
    suspend fun createSession(@Body session: BookPracticeSession): EmptyResponse

    @POST("question/check-answer")
    suspend fun checkAnswer(@Body checkAnswerRequest: CheckAnswerRequestInput): DataResponse<CheckAnswerResult>

    /**
     * This path uses the plural "questions", unlike the other endpoints. The section is sent as a
     * query parameter.
     */
    @GET("questions/{id}")
    suspend fun getQuestion(@Path("id") id: String, @Query("section") section: String): ListResponse<BookQuestion>
}
