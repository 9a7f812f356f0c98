/*
 * Fetches and submits book practice sessions and fetches book questions over the question API,
 * turning every failure into a ServiceException. Each public method runs its call on the IO
 * dispatcher and converts any thrown error through handleError. It then accepts the response only
 * when its statusCode is 0. A null or non-zero status becomes the response's own exception, so
 * callers see one exception type for both transport and server errors.
 */
package com.tellefen.android.theory

import com.tellefen.android.core.ServiceException
import com.tellefen.android.theory.models.BookPracticeSession
import com.tellefen.android.theory.models.BookQuestion
import network.NetworkChecker
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import params.AnalyticsParams
import responses.ApiResponse
import responses.LazyApiService
import retrofit2.HttpException
import analytics.AnalyticsProvider

class EGBooks(serviceClass: Class<QuestionApi>, baseUrl: String) :
    LazyApiService<QuestionApi>(serviceClass, baseUrl) {

    companion object {
        /**
         * The shared instance is the one whose service every method calls, so a separately
         * constructed EGBooks still uses this base URL.
         */
        val instance = EGBooks(QuestionApi::class.java, "https://theory.api.example/v1/book/")
    }

    suspend fun getSession(id: String, section: String): BookPracticeSession? {
        val response = try {
            withContext(Dispatchers.IO) {
                instance.service.getSession(id, section)
            }
        } catch (t: Throwable) {
            throw handleError(t, SessionDataToken().type)
        }
        // A null statusCode fails this check just like a non-zero one, so a missing status is
        // treated as an error.
        if (response.statusCode != null && response.statusCode == 0) {
            // The data may be null even on success, which is why the return type is nullable.
            return response.data
        } else {
            throw response.toException()
        }
    }

    suspend fun submitSession(session: BookPracticeSession) {
        val response = try {
            withContext(Dispatchers.IO) {
                instance.service.createSession(session)
            }
        } catch (t: Throwable) {
            throw handleError(t, SubmitResultToken().type)
        }
        if (response.statusCode != null && response.statusCode == 0) {
            return
        } else {
            throw response.toException()
        }
    }

    suspend fun getQuestions(id: String, section: String): List<BookQuestion> {
        val response = try {
            withContext(Dispatchers.IO) {
                instance.service.getQuestion(id, section)
            }
        } catch (t: Throwable) {
            throw handleError(t, QuestionsResultToken().type)
        }
        if (response.statusCode != null && response.statusCode == 0) {
            // A successful response with no results list yields an empty list rather than null.
            return response.results ?: emptyList()
        } else {
            throw response.toException()
        }
    }

    // Turns a failed call into a ServiceException; outside debug builds it is also logged and reported.
    private fun handleError(e: Throwable, type: Type): ServiceException {
        // For HTTP errors the error body is parsed as an ApiResponse with the caller's type token.
        // A missing body, unparseable JSON or any exception while reading falls back to an unknown
        // error.
        val exception = if (e is HttpException) {
            try {
                e.response()?.errorBody()?.string()
                    ?.let {
                        ApiClient.gson.fromJson<ApiResponse>(it, type)
                    }?.toException()
                    ?: ServiceException.createUnknownError()
            } catch (t: Throwable) {
                ServiceException.createUnknownError()
            }
        } else {
            // Errors that are not HTTP errors, such as timeouts or IO failures, become an unknown
            // error. It is flagged as a connection error only when no network is available, and it
            // keeps the original throwable as its cause.
            val ex = ServiceException.createUnknownError()
            if (!NetworkChecker.isNetworkAvailable()) {
                ex.setConnectionError()
            }
            ex.setCause(e)
            ex
        }

        if (!ApiClient.isDebug) {
            ApiClient.Logger.log(exception)
            AnalyticsProvider
                .get()
                .logEvent(
                    "http_error", AnalyticsParams.of(
                        "code" to exception.code,
                        "message" to (exception.message ?: "")
                    )
                )
        } else {
            // Debug builds skip logging and analytics and only print the cause's stack trace, if
            // there is one.
            exception.cause?.printStackTrace()
        }

        return exception
    }
}
