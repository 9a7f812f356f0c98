/*
 * Places a gift card order through CreateGiftCardOrderCall on the IO dispatcher and returns the
 * response data as whatever type K the caller asks for. If the call fails, the failure is turned
 * into a ServiceException, reported and thrown. A response whose statusCode is not 0 is thrown as
 * its own exception, so callers must catch ServiceException and must know the data type.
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
 * @return K is the gift card order data of the response.
 */
class CreateGiftCardOrderCoroutine(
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
                CreateGiftCardOrderCall(multiply, productId, currency, gateway).run()
            }
        } catch (err: Throwable) {
            // Cancellation is rethrown untouched so the caller's scope stops normally, instead of
            // the cancel being logged as an http_error below.
            if (err is CancellationException) throw err
            // Throw an error response.
            val exception = if (err is HttpException) {
                // If the error body cannot be read or parsed, this yields null, so the code falls
                // back to an unknown error rather than throwing from inside the handler.
                try {
                    err.response()?.errorBody()?.string()?.let {
                        ApiClient.gson.fromJson<ApiResponse>(it, ApiResponseTypeToken().type)?.toException()
                    }
                } catch (err: Throwable) {
                    null
                } ?: ServiceException.createUnknownError()
            } else {
                ServiceException.createUnknownError().apply {
                    // Non-HTTP failures keep the original throwable as their cause, and they are
                    // flagged as connection errors when no network is found.
                    if (!Networks.isConnected()) setConnectionError()
                    setCause(err)
                }
            }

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
            // K is erased at runtime, so this cast is unchecked here; a wrong K only fails where
            // the caller uses the value.
            @Suppress("UNCHECKED_CAST")
            response.data!! as K
        } else {
            throw response.toException()
        }
    }
}
