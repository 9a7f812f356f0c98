/*
 * Turns a products request into a product list and turns any failure into a ServiceException.
 * fetchProducts resolves the currency into ExamConfig.cachedCurrency and then calls the API on the
 * IO dispatcher. Anything thrown there goes to throwServiceError, which rethrows cancellation
 * unchanged, builds a ServiceException, logs it and throws it.
 */
package com.tellefen.android.core.services.subscription

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.fromJson
import config.ExamConfig
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import responses.ApiResponse
import retrofit2.HttpException
import app.store.Product

internal fun throwServiceError(e: Throwable): Nothing {
    // Cancellation must propagate unchanged so that coroutine cancellation keeps working; wrapping
    // it would turn a cancel into a reported error.
    if (e is CancellationException) throw e
    val exception: ServiceException

    if (e is HttpException) {
        // A missing or unparseable error body, or a null from toException, falls back to an
        // unknown error, and the catch swallows parse failures.
        exception = try {
            val body = e.response()?.errorBody()?.string()
            val response: ApiResponse? = body?.let { ApiClient.gson.fromJson<ApiResponse>(it) }

            response?.toException() ?: ServiceException.createUnknownError()
        } catch (e: Throwable) {
            ServiceException.createUnknownError()
        }
    } else {
        exception = ServiceException.createUnknownError().also {
            // The error is marked as a connection error only when the device reports no
            // connection, and the original throwable is kept as the cause.
            if (!NetworkChecker.isConnected()) {
                it.setConnectionError()
            }

            it.cause = e
        }
    }

    // With logging on, only the cause's stack trace is printed; otherwise the error goes to the
    // error logger and to an http_error analytics event.
    if (ApiClient.shouldLog()) {
        exception.cause?.printStackTrace()
    } else {
        ApiClient.errorLogger.log(exception)

        AnalyticsProvider.get().logEvent(
            "http_error",
            bundleOf(
                "code" to exception.code,
                "message" to exception.message.orEmpty()
            )
        )
    }

    throw exception
}

/**
 * Fetches the products for the user's currency
 *
 * @throws ServiceException Internet connectivity or internal server errors
 */
suspend fun fetchProducts(): List<Product> {
    val response = try {
        withContext(Dispatchers.IO) {
            val api = EGSubscription.getService()

            // Resolve the currency once, from the stored user setting or the default one
            if (ExamConfig.cachedCurrency == "_not-initialized") {
                ExamConfig.cachedCurrency = if (!ExamConfig.preferences.contains("user.currency")) {
                    ExamConfig.initDefaults()
                    ExamConfig.defaultCurrency
                } else {
                    // The !! relies on contains having been true, and a stored null would throw
                    // here and be wrapped by throwServiceError.
                    ExamConfig.preferences.getString("user.currency", null)!!
                }
            }

            api.getProducts(ExamConfig.cachedCurrency)
        }
    } catch (e: Throwable) {
        throwServiceError(e)
    }

    // A status code of 0 means success, and a null results list becomes empty; any other code is
    // thrown via toException.
    if (response.statusCode == 0) {
        return response.results.orEmpty()
    }

    throw response.toException()
}
