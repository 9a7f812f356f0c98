/*
 * Fetches one test series' sessions: the request runs on Dispatchers.IO, and every exception
 * except cancellation becomes a ServiceException that is reported and rethrown. HTTP error bodies
 * are parsed via GetTestSeriesByIdTypeToken into an ApiResponse and converted; other failures
 * become an unknown error. A reply whose statusCode is not zero is also thrown.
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

class GetTestSeriesByIdCoroutine(private val id: String) {

    suspend operator fun invoke(): List<com.tellefen.android.tests.models.TestSession> {
        val response = try {
            // Execute the request on an appropriate dispatcher
            withContext(Dispatchers.IO) {
                GetTestSeriesByIdRequestCoroutine(id)()
            }
        } catch (throwable: Throwable) {
            // Rethrown as is so cancelling the caller stops the coroutine rather than being
            // reported as an error.
            if (throwable is CancellationException) throw throwable
            // Handle errors and log analytics events
            val exception = when (throwable) {
                is HttpException -> try {
                    throwable.response()?.errorBody()?.string()?.let { body ->
                        ApiClient.gson.fromJson<ApiResponse>(body, GetTestSeriesByIdTypeToken().type)
                    }?.toException() ?: ServiceException.UnknownErrorFactory.createUnknownError()
                } catch (parse: Throwable) {
                    // An unreadable or malformed error body falls back to an unknown error, with
                    // no cause attached.
                    ServiceException.UnknownErrorFactory.createUnknownError()
                }

                else -> ServiceException.UnknownErrorFactory.createUnknownError().also { e ->
                    if (!isNetworkAvailable()) {
                        e.setConnectionError()
                    }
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

        // Verify the status code and parse results
        if (response.statusCode == 0) {
            // Example: statusCode 0 with null results returns an empty list; statusCode 3 reaches
            // the throw below, outside the try, so it is neither logged nor sent to analytics.
            return response.results ?: emptyList()
        }
        throw response.toException()
    }
}
