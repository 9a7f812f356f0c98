/*
 * Fetches info for several test series as a map, running GetTestSeriesInfoRequestCoroutine on
 * Dispatchers.IO. Failures other than cancellation are turned into a ServiceException, reported,
 * and rethrown; a reply with a non-zero statusCode is thrown as its own exception.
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

class GetTestSeriesInfoCoroutine(private val ids: List<String>) {

    suspend operator fun invoke(): Map<String, com.tellefen.android.tests.models.TestSeriesInfo> {
        val response = try {
            withContext(Dispatchers.IO) {
                GetTestSeriesInfoRequestCoroutine(ids)()
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            val exception = when (throwable) {
                is HttpException -> try {
                    // Reads the error body and parses it with GetTestSeriesInfoTypeToken; a
                    // missing body or null parse result gives an unknown error.
                    throwable.response()?.errorBody()?.string()?.let { body ->
                        ApiClient.gson.fromJson<ApiResponse>(body, GetTestSeriesInfoTypeToken().type)
                    }?.toException() ?: ServiceException.UnknownErrorFactory.createUnknownError()
                } catch (parse: Throwable) {
                    ServiceException.UnknownErrorFactory.createUnknownError()
                }

                else -> ServiceException.UnknownErrorFactory.createUnknownError().also { e ->
                    if (!isNetworkAvailable()) {
                        // Connection errors are marked only when the failure was not HTTP and the
                        // network is unavailable at this moment.
                        e.setConnectionError()
                    }
                    e.setCause(throwable)
                }
            }

            // Release builds log the exception and send an http_error event with its code and
            // message, empty if null; debug builds just print the cause.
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
            return response.data ?: emptyMap()
        }
        throw response.toException()
    }
}
