/*
 * Deletes an analysis by id through the shared API client on the IO dispatcher and turns each
 * failure into a ServiceException. Transport and HTTP failures are mapped in the catch block,
 * logged and reported to analytics unless the client is offline, then thrown. A response that does
 * arrive is still checked for its status code before the function returns.
 */
package com.tellefen.android.tests.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import api.ApiHolder
import com.tellefen.android.core.ServiceException
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import responses.ApiResponse
import retrofit2.HttpException

suspend fun deleteAnalysisById(
    id: String,
): Unit {
    val response = try {
        withContext(Dispatchers.IO) {
            ApiHolder.instance.api().deleteAnalysisById(id = id)
        }
    } catch (t: Throwable) {
        // Cancellation is rethrown as is, so the coroutine stops instead of being reported as a
        // service error.
        if (t is CancellationException) throw t

        val exception: ServiceException = if (t is HttpException) {
            try {
                // For an HTTP error, the error body is read as an ApiResponse; a missing body or
                // one that fails to parse yields an unknown error.
                val errorResponse: ApiResponse? = t.response()?.errorBody()?.let {
                    ApiClient.gson.fromJson(
                        it.string(),
                        DeleteAnalysisByIdResponseType().type
                    )
                }

                errorResponse?.toException() ?: ServiceException.createUnknownError()
            } catch (t: Throwable) {
                ServiceException.createUnknownError()
            }
        } else {
            ServiceException.createUnknownError().also { exception ->
                if (!NetworkChecker.isNetworkAvailable()) {
                    exception.setConnectionError()
                }
                exception.setCause(t)
            }
        }

        if (!ApiClient.isOffline()) {
            ApiClient.ErrorLogger.log(exception)
            AnalyticsProvider.get().logEvent(
                "http_error",
                bundleOf(
                    "code" to exception.code,
                    "message" to (exception.message ?: ""),
                )
            )
        } else {
            exception.cause?.printStackTrace()
        }

        throw exception
    }

    // A missing or non-zero status code is an API error
    if (response.statusCode != 0) {
        throw response.toException()
    }
    return Unit
}
