/*
 * Fetches one chapter's practice questions through the lazily created PracticeApi service. Every
 * failure is turned into a ServiceException. A thrown failure is mapped first, either from the
 * HTTP error body or as an unknown or connection error. It is then printed in debug builds, or
 * logged and reported as an analytics event otherwise, and then rethrown. A successful response
 * whose status code is not zero is also converted into its exception before the results are
 * returned.
 */
package com.tellefen.android.practice

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import network.NetworkChecker
import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.PracticeQuestion
import responses.ApiResponse
import responses.LazyApiService
import retrofit2.HttpException

class EGPractice(api: Class<PracticeApi>, endPoint: String) :
    LazyApiService<PracticeApi>(api, endPoint) {

    /**
     * Returns the response's results, or an empty list when results is null. It throws a
     * ServiceException on every failure path.
     */
    suspend fun getChapterQuestions(id: String): List<PracticeQuestion> = runCatching {
        withContext(Dispatchers.IO) { service.getChapterQuestions(id) }
    }.onFailure { throwable ->
        val exp: ServiceException = if (throwable is HttpException) {
            // If reading or parsing the error body fails, the result falls back to an unknown
            // error.
            runCatching {
                // The error body is parsed into the API's error response, which knows its exception
                val response: ApiResponse? =
                    throwable.response()
                        ?.errorBody()
                        ?.string()
                        ?.let { ApiClient.gson.fromJson(it, ChapterQuestionsTypeToken().type) }
                response?.toException() ?: ServiceException.createUnknownError()
            }.getOrElse { ServiceException.createUnknownError() }
        } else {
            ServiceException.createUnknownError().also {
                // Failures that are not HTTP failures are marked as connection errors only when
                // the device reports no connectivity.
                if (!NetworkChecker.isConnected())
                    it.setConnectionError()
                it.setCause(throwable)
            }
        }
        if (ApiClient.isDebug())
            exp.cause?.printStackTrace()
        else {
            ApiClient.ErrorLogger.log(exp)
            val data = bundleOf(
                "code" to exp.code,
                "message" to exp.message.orEmpty(),
            )

            AnalyticsProvider.getAnalytics()
                .logEvent("http_error", data)
        }
        // Throwing inside onFailure leaves the chain here, so getOrThrow below only continues on
        // success.
        throw exp
    }.getOrThrow().run {
        val responseCode = statusCode
        // A null status code also throws, since null is not equal to 0. For example, statusCode 0
        // passes and 3 throws.
        if (responseCode?.toInt() != 0) throw toException()

        results.orEmpty()
    }

    companion object {
        val instance: EGPractice =
            EGPractice(PracticeApi::class.java, "https://api.quizapp.example/v1/practice/")
    }
}
