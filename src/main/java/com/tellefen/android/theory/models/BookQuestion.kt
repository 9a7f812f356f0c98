/*
 * Sends the user's answer for a book question to the remote service and returns the graded result.
 * checkAnswer builds the request from questionId and the inherited userState, runs it on the IO
 * dispatcher, and maps failures to a ServiceException before rethrowing.
 */
package com.tellefen.android.theory.models

import analytics.AnalyticsProvider
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.theory.EGBooks
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkChecker
import params.AnalyticsParams
import app.question.Question
import app.question.Question.CheckAnswerResult
import responses.DataResponse
import retrofit2.HttpException

data class BookQuestion(
    @SerializedName("bookGroup") private val bookGroup: String = "",
    @SerializedName("book") private val book: String = ""
) : Question() {

    /**
     * Keeps the generic DataResponse type for Gson, which type erasure would otherwise lose.
     */
    class CheckAnswerResponseType : TypeToken<DataResponse<CheckAnswerResult>>()

    override suspend fun checkAnswer(): CheckAnswerResult {
        val data = try {
            withContext(Dispatchers.IO) {
                EGBooks.instance.service.checkAnswer(CheckAnswerRequestInput(
                    questionId = questionId,
                    input = userState.input,
                    selectedIndex = userState.selectedIndex,
                    timeSpent = userState.timeSpent
                ))
            }
        }catch (throwable: Throwable) {
            // HTTP errors parse the error body into its exception; a missing body, parse failure
            // or null result gives an unknown error.
            val e: ServiceException = if (throwable is HttpException) {
                runCatching {
                    throwable.response()?.errorBody()?.string()?.let {
                        ApiClient.gson.fromJson<DataResponse<CheckAnswerResult>>(
                            it,
                            CheckAnswerResponseType().type
                        )
                    }?.toException()
                }.getOrElse {
                    ServiceException.unknownError()
                } ?: ServiceException.unknownError()
            }else {
                // Other failures keep the throwable as cause and are flagged as connection errors
                // when the network is down.
                ServiceException.unknownError().also {
                    if (!NetworkChecker.isNetworkAvailable()) {
                        it.setConnectionError()
                    }
                    it.cause = throwable
                }
            }
            // Release builds log the error and send an http_error event; debug builds only print
            // the cause's trace.
            if (!ApiClient.isDebug()) {
                ApiClient.ErrorLogger.log(e)
                AnalyticsProvider.analytics().logEvent("http_error", AnalyticsParams.of("code" to e.code, "message" to (e.message ?: "")))
            }else {
                e.cause?.printStackTrace()
            }
            throw e
        }
        // A status code of 0 marks a successful response
        return if (data.statusCode == 0)
            /**
             * With status 0, a null payload throws a NullPointerException.
             */
            data.data!!
        else throw data.toException()
    }
}
