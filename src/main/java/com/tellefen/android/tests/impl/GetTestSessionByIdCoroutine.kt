/*
 * Fetches a single test session, running GetTestSessionByIdRequestCoroutine on Dispatchers.IO and
 * turning failures into a ServiceException that is reported and rethrown, using
 * GetTestSessionByIdTypeToken to parse HTTP error bodies.
 */
package com.tellefen.android.tests.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import network.NetworkChecker.isNetworkAvailable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import responses.ApiResponse
import retrofit2.HttpException

class GetTestSessionByIdCoroutine(private val id: String) {

    suspend operator fun invoke(): com.tellefen.android.tests.models.TestSession? {
        val response = try {
            withContext(Dispatchers.IO) {
                GetTestSessionByIdRequestCoroutine(id)()
            }
        } catch (throwable: Throwable) {
            // Cancellation passes through so structured concurrency still works; all other
            // throwables are mapped below.
            if (throwable is CancellationException) throw throwable
            val exception = when (throwable) {
                is HttpException -> try {
                    throwable.response()?.errorBody()?.string()?.let { body ->
                        ApiClient.gson.fromJson<ApiResponse>(body, GetTestSessionByIdTypeToken().type)
                    }?.toException() ?: ServiceException.UnknownErrorFactory.createUnknownError()
                } catch (parse: Throwable) {
                    ServiceException.UnknownErrorFactory.createUnknownError()
                }

                else -> ServiceException.UnknownErrorFactory.createUnknownError().also { e ->
                    if (!isNetworkAvailable()) {
                        e.setConnectionError()
                    }
                    // The original throwable is kept as the cause, which debug builds print below.
                    e.setCause(throwable)
                }
            }

            if (ApiClient.isDebug().not()) {
                ApiClient.ErrorLogger.log(exception)
                AnalyticsProvider.get().logEvent(
                    "http_error",
                    bundleOf(
                        "code" to exception.code,
                        "message" to (exception.message ?: "")
                    )
                )
            } else {
                exception.cause?.printStackTrace()
            }

            throw exception
        }

        if (response.statusCode == 0) {
            // Unlike the list and map variants there is no fallback: a success reply without data
            // returns null to the caller.
            return response.data
        }
        // Any non-zero statusCode, for example 2, is thrown here outside the try, so it skips
        // error logging and analytics.
        throw response.toException()
    }
}
