/*
 * Fetches one test analysis detail by id through the shared API client on the IO dispatcher.
 * Failures are mapped like the delete call: an HTTP error becomes the server's own error when its
 * body parses. Any other throwable becomes an unknown error, flagged as a connection error when no
 * network is available. The result is logged and sent as an http_error event unless the client is
 * offline, then thrown.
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

suspend fun getAnalysisById(
    id: String,
): com.tellefen.android.tests.models.TestAnalysisDetail {
    val response = try {
        withContext(Dispatchers.IO) {
            ApiHolder.instance.api().getAnalysisById(id = id)
        }
    } catch (t: Throwable) {
        if (t is CancellationException) throw t

        val exception: ServiceException = if (t is HttpException) {
            try {
                val errorResponse: ApiResponse? = t.response()?.errorBody()?.let {
                    ApiClient.gson.fromJson(
                        it.string(),
                        GetAnalysisByIdResponseType().type
                    )
                }

                errorResponse?.toException() ?: ServiceException.createUnknownError()
            } catch (t: Throwable) {
                ServiceException.createUnknownError()
            }
        } else {
            // Example: a timeout with no network yields an unknown error marked as a connection
            // error, with the timeout as its cause.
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
    // The !! assumes a zero status always carries data; null data throws here.
    return response.data!!
}
