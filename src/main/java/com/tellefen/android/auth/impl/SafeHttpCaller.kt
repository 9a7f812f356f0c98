/*
 * Runs two profile requests on Dispatchers.IO and funnels every failure into one ServiceException
 * path. A thrown error is mapped to a ServiceException: an HttpException's error body is parsed as
 * ApiResponse, and any other throwable becomes an unknown error. Outside debug mode that exception
 * is reported, and then it is thrown. Coroutine cancellation is rethrown untouched, so cancelling
 * a caller still stops the work. A reply with statusCode 0 leads to EGAuth.fetchCurrentUser; any
 * other code is thrown as that reply's own exception.
 */
package com.tellefen.android.auth.impl

import androidx.core.os.bundleOf
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import authmodels.PictureUpdateRequest
import analytics.AnalyticsProvider
import api.ApiClient
import network.NetworkChecker
import retrofit2.HttpException
import responses.ApiResponse
import java.io.File

internal object SafeHttpCaller {
    /**
     * Returns normally only after a statusCode 0 reply and the following fetchCurrentUser call;
     * every other outcome leaves as a thrown exception.
     */
    suspend fun execute(request: PictureUpdateRequest) {
        val emptyResponse = runCatching {
            withContext(Dispatchers.IO) {
                updateInfoSuspend(request)
            }
        }.getOrElse { exception ->
            if (exception is CancellationException) throw exception
            val serviceException = when (exception) {
                is HttpException -> kotlin.runCatching {
                    // A missing body, or a body that fails to read or parse, falls back to an
                    // unknown error, so a bad body never hides the HTTP failure.
                    exception.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type) }
                        ?.toException() ?: ServiceException.createUnknownError()
                }.getOrElse { ServiceException.createUnknownError() }

                else -> ServiceException.createUnknownError().apply {
                    // A non-HTTP failure is flagged as a connection error when there is no
                    // network, and it always keeps the original throwable as its cause.
                    if (!NetworkChecker.isConnected()) {
                        setConnectionError()
                    }
                    setCause(exception)
                }
            }
            // Only non-debug builds send the exception to the error logger and the http_error
            // event, and a null message is sent as an empty string.
            if (!ApiClient.isDebugMode()) {
                ApiClient.ErrorLogger.log(serviceException)
                AnalyticsProvider.getAnalytics().logEvent(
                    "http_error",
                    bundleOf(
                        "code" to serviceException.code,
                        "message" to (serviceException.message ?: "")
                    )
                )
            } else {
                // Debug builds skip reporting and only print the cause, if one is set.
                serviceException.cause?.printStackTrace()
            }
            throw serviceException
        }
        // Only statusCode 0 counts as success; for example, a reply parsed with statusCode 2 is
        // thrown.
        if (emptyResponse.statusCode == 0) {
            EGAuth.fetchCurrentUser()
        } else {
            throw emptyResponse.toException()
        }
    }

    /** The same as [execute]: the profile screens' name for saving a field. */
    suspend fun upsertUserInfo(request: PictureUpdateRequest) = execute(request)

    /**
     * Follows the same flow as execute, but passes the file as given to pictureUploadSuspend.
     */
    suspend fun uploadFile(file: File) {
        val emptyResponse = runCatching {
            withContext(Dispatchers.IO) {
                pictureUploadSuspend(file)
            }
        }.getOrElse { exception ->
            if (exception is CancellationException) throw exception
            val serviceException = when (exception) {
                is HttpException -> kotlin.runCatching {
                    exception.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type) }
                        ?.toException() ?: ServiceException.createUnknownError()
                }.getOrElse { ServiceException.createUnknownError() }

                else -> ServiceException.createUnknownError().apply {
                    if (!NetworkChecker.isConnected()) {
                        setConnectionError()
                    }
                    setCause(exception)
                }
            }
            if (!ApiClient.isDebugMode()) {
                ApiClient.ErrorLogger.log(serviceException)
                AnalyticsProvider.getAnalytics().logEvent(
                    "http_error",
                    bundleOf(
                        "code" to serviceException.code,
                        "message" to (serviceException.message ?: "")
                    )
                )
            } else {
                serviceException.cause?.printStackTrace()
            }
            throw serviceException
        }
        // As in execute, the current user is fetched only after a statusCode 0 reply.
        if (emptyResponse.statusCode == 0) {
            EGAuth.fetchCurrentUser()
        } else {
            throw emptyResponse.toException()
        }
    }
}
