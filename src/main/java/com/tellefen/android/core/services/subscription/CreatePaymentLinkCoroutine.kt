/*
 * Creates a payment link order on the subscription service and unwraps the reply for the caller.
 * The HTTP call runs on Dispatchers.IO, and any error it throws, other than cancellation, is
 * mapped to a ServiceException, logged or printed, and then thrown. A reply that arrives with a
 * nonzero statusCode is also turned into an exception, so callers either get the data or catch a
 * throw.
 */
package com.tellefen.android.core.services.subscription

import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import responses.ApiResponse
import network.NetworkChecker
import api.ApiClient
import analytics.AnalyticsProvider
import androidx.core.os.bundleOf

suspend fun CreatePaymentLinkCoroutine(
    productId: String,
    currency: String,
    multiply: Int,
    gateway: String
): Any {
    return try {
        withContext(Dispatchers.IO) {
            CreatePaymentLinkHttpCoroutine(
                multiply, productId, currency, gateway
            )
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown untouched so that coroutine cancellation still propagates
        // instead of being reported as a service error.
        if (e is CancellationException) throw e
        // Every failure becomes a ServiceException, which is reported and rethrown
        throw if (e is retrofit2.HttpException) {
            try {
                // The server's error body is parsed as an ApiResponse to build the exception; a
                // missing body makes fromJson return null, which falls back to an unknown error.
                ApiClient.gson
                    .fromJson(
                        e.response()?.errorBody()?.string(),
                        ApiResponse::class.java
                    )?.toException()
                    ?: ServiceException.UnknownErrorFactory.createUnknownError()
            } catch (e: Throwable) {
                // Unreadable or malformed error JSON also degrades to an unknown error, rather
                // than masking the original failure with a parse error.
                ServiceException.UnknownErrorFactory.createUnknownError()
            }
        } else {
            ServiceException.UnknownErrorFactory.createUnknownError().apply {
                // Non-HTTP failures are flagged as connection errors only when the device reports
                // no connectivity, and the original throwable is kept as the cause.
                if (!NetworkChecker.isConnected()) setConnectionError()
                cause = e
            }
        }.let {
            // When shouldReport() returns false, the error goes to the logger and an http_error
            // analytics event; otherwise only the cause's stack trace is printed.
            if (!ApiClient.shouldReport()) {
                ApiClient.ErrorLogger.log(it)
                AnalyticsProvider.getAnalytics()
                    .logEvent(
                        "http_error",
                        bundleOf(
                            "code" to it.code,
                            "message" to (it.message ?: "")
                        )
                    )
            } else {
                it.cause?.printStackTrace()
            }
            throw it
        }
    }.let {
        // Status 0 counts as success; a null data field at that point throws a
        // NullPointerException.
        if (it.statusCode == 0) it.data!!
        else
            throw it.toException()
    }
}
