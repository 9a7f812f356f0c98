/*
 * Places a subscription order via CreateOrderCall on the IO dispatcher and returns the response
 * data cast to the caller's K. Any failure of the call is converted into a ServiceException,
 * logged to the error logger and to analytics outside debug builds, and then thrown. A non-zero
 * statusCode throws the response's own exception.
 */
package com.tellefen.android.core.services.subscription

import analytics.AnalyticsProvider
import api.ApiClient
import api.ApiClient.ErrorLogger
import params.AnalyticsParams.bundleOf as params
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.impl.ApiResponseTypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkChecker as Networks
import responses.ApiResponse
import retrofit2.HttpException

/**
 * This coroutine only handles the remote network calling. After that, the caller must handle the data.
 *
 * @return K is the order data of the response.
 */
class CreateOrderCoroutine(
    private val multiply: Int,
    private val productId: String,
    private val currency: String,
    private val gateway: String,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun <K> run(): K {
        // Call API.
        val response = try {
            withContext(Dispatchers.IO) {
                CreateOrderCall(multiply, productId, currency, gateway).run()
            }
        } catch (err: Throwable) {
            // Rethrowing cancellation first keeps it out of the error reporting below and lets the
            // coroutine scope unwind.
            if (err is CancellationException) throw err
            // Throw an error response.
            val exception = if (err is HttpException) {
                // The server's error body is parsed into an ApiResponse to recover its own error;
                // any failure while reading or parsing drops to the unknown-error fallback.
                try {
                    err.response()?.errorBody()?.string()?.let {
                        ApiClient.gson.fromJson<ApiResponse>(it, ApiResponseTypeToken().type)?.toException()
                    }
                } catch (err: Throwable) {
                    null
                } ?: ServiceException.createUnknownError()
            } else {
                ServiceException.createUnknownError().apply {
                    if (!Networks.isConnected()) setConnectionError()
                    setCause(err)
                }
            }

            // Release builds report the exception's code and message, with an empty string when
            // the message is null; debug builds only print the cause's stack trace.
            if (!ApiClient.isDebug()) {
                ErrorLogger.log(exception)
                AnalyticsProvider.get().logEvent(
                    "http_error",
                    params(
                        "code" to exception.code,
                        "message" to (exception.message ?: ""),
                    ),
                )
            } else {
                exception.cause?.printStackTrace()
            }

            throw exception
        }

        // Parse the network response.
        return if (response.statusCode == 0) {
            @Suppress("UNCHECKED_CAST")
            response.data!! as K
        } else {
            throw response.toException()
        }
    }
}
