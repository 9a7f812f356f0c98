/*
 * Loads a chapter's formulas through a lazily created FormulaApi service. The request runs on the
 * IO dispatcher. Any thrown error other than cancellation becomes a ServiceException, is logged
 * unless the client is offline, and is rethrown. A response that does arrive has its status code
 * checked before its results are returned.
 */
package com.tellefen.android.formula

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import responses.ApiResponse
import responses.LazyApiService
import retrofit2.HttpException

object FormulaRepository : LazyApiService<FormulaApi>(
    FormulaApi::class.java,
    "https://theory.content.example/v1/formula/"
) {

    suspend fun getFormulasByChapterId(
        id: String
    ) = try {
        withContext(Dispatchers.IO) {
            getService().getChapter(id)
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown untouched, so a cancelled coroutine stops normally and is not
        // reported as a service error.
        if (e is CancellationException) throw e
        throw when (e) {
            is HttpException -> runCatching {
                // runCatching covers reading and parsing the error body. A null body, malformed
                // JSON or a null parse result each fall back to an unknown error.
                e.response()
                    ?.errorBody()
                    ?.string()
                    ?.let { body ->
                        ApiClient.jsonParser.fromJson(
                            body,
                            object : TypeToken<ApiResponse>() {}.type
                        ) as ApiResponse?
                    }
                    ?.toException()
                    ?: ServiceException.createUnknownError()
            }.getOrElse { ServiceException.createUnknownError() }
            else -> ServiceException.createUnknownError().apply {
                // A non-HTTP failure is marked as a connection error only when the network checker
                // reports no connectivity.
                if (!NetworkChecker.isAvailable) {
                    setConnectionError()
                }
                cause = e
            }
        }.apply {
            // When offline, nothing goes to the error logger or analytics; only the cause's stack
            // trace is printed.
            if (!ApiClient.isOffline) {
                ApiClient.ErrorLogger.log(this)
                AnalyticsProvider.getAnalytics()
                    .logEvent(
                        "http_error",
                        bundleOf(
                            "code" to code,
                            "message" to (message ?: "")
                        )
                    )
            } else {
                cause?.printStackTrace()
            }
        }
    }.run {
        // A missing status code counts as a failure as well
        if (statusCode != 0) {
            throw toException()
        }
        // A response with statusCode 0 and null results yields an empty list rather than null.
        results ?: emptyList()
    }

}
