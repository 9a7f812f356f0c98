/*
 * Sends a Google Play purchase acknowledgement (product id, purchase token and package name) to
 * the subscription service on the IO dispatcher. Every failure except coroutine cancellation is
 * turned into a thrown ServiceException. Transport failures are mapped, logged and rethrown in the
 * catch block, and a reply that arrives with a nonzero status code is thrown afterwards.
 */
package com.tellefen.android.core.services.subscription

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkChecker
import responses.ApiResponse
import retrofit2.HttpException

internal suspend fun acknowledgeGooglePlay(productId: String, token: String, packageName: String) {
    val response = try {
        withContext(Dispatchers.IO) {
            EGSubscription.service.acknowledgeInAppPurchase(
                mapOf(
                    "sku" to productId,
                    "purchaseToken" to token,
                    "packageName" to packageName
                )
            )
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown untouched so that the caller's coroutine cancels normally
        // instead of reporting an error.
        if (e is CancellationException) throw e
        // For an HTTP error, the error body is parsed as an ApiResponse and converted to its
        // exception; an empty body or a parse failure falls back to an unknown error.
        val serviceException = if(e is HttpException) {
            try {
                e.response()?.errorBody()?.string()
                    ?.let { ApiClient.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type) }
                    ?.toException()
                    ?: ServiceException.UnknownErrorFactory.createUnknownError()
            } catch (e: Throwable) { ServiceException.UnknownErrorFactory.createUnknownError() }
        }
        else ServiceException.UnknownErrorFactory.createUnknownError().apply {
            if (!NetworkChecker.isConnected())
                setConnectionError()
            setCause(e)
        }
        if(!ApiClient.isDebug) {
            ApiClient.ErrorLogger.log(serviceException)
            AnalyticsProvider.getAnalytics().logEvent("http_error", bundleOf(
                "code" to serviceException.code,
                "message" to (serviceException.message ?: "")
            ))
        } else
            serviceException.cause?.printStackTrace()
        throw serviceException
    }
    // A zero status code means success; any other value is thrown even though the HTTP call itself
    // succeeded.
    if (response.statusCode != 0)
        throw response.toException()
}
