/*
 * Restores a Google Play purchase through the subscription service, running the HTTP call on
 * Dispatchers.IO and keeping no payload from the reply. Failures are handled the same way as in
 * payment link creation: an HTTP error body becomes its own exception, and any other error becomes
 * an unknown ServiceException. Each one is logged or printed before it is thrown. A reply with a
 * nonzero statusCode also throws, so a normal return means the restore succeeded.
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

suspend fun GooglePlayRestoreCoroutine(
    sku: String,
    token: String,
    app: String
) {
    try {
        withContext(Dispatchers.IO) {
            GooglePlayRestoreHttpCoroutine(
                sku, token, app
            )
        }
    } catch (e: Throwable) {
        // Rethrowing cancellation keeps the surrounding coroutine's cancellation intact.
        if (e is CancellationException) throw e
        // Every failure becomes a ServiceException, which is reported and rethrown
        throw if (e is retrofit2.HttpException) {
            try {
                // A null or unparsable error body yields an unknown error instead of the server's
                // message.
                ApiClient.gson
                    .fromJson(
                        e.response()?.errorBody()?.string(),
                        ApiResponse::class.java
                    )?.toException()
                    ?: ServiceException.UnknownErrorFactory.createUnknownError()
            } catch (e: Throwable) {
                ServiceException.UnknownErrorFactory.createUnknownError()
            }
        } else {
            ServiceException.UnknownErrorFactory.createUnknownError().apply {
                // The connection flag is set only when NetworkChecker reports the device offline.
                if (!NetworkChecker.isConnected()) setConnectionError()
                cause = e
            }
        }.let {
            // When shouldReport() is false, the error is logged and sent as an analytics event;
            // otherwise only its cause is printed.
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
        // Only status 0 passes; any other status is converted into the response's exception.
        if (it.statusCode != 0) throw it.toException()
    }
}
