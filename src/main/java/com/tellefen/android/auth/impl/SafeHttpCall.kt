/*
 * Wraps three authentication requests so that callers get either an AuthResponse or a
 * ServiceException. Each public method runs its own request and sends any failure through the
 * shared serviceException extension, along with the Gson type that fits that request's error body.
 * It then checks the status code, refreshes the current user through EGAuth and unwraps the data.
 * How errors are reported depends on ApiClient's logging flag.
 */
package com.tellefen.android.auth.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import authmodels.AuthResponse
import authmodels.ProfileUpdateRequest
import responses.ApiResponse
import retrofit2.HttpException
import java.lang.reflect.Type

/**
 * Each call runs on the IO dispatcher, turns any throw but a cancellation into a ServiceException,
 * and returns data only for status 0 or 1.
 */
internal object SafeHttpCall {
    suspend fun callAndHandleErrors(
        phoneNumber: String,
        phoneId: String, firebaseToken: String
    ): AuthResponse {
        return try {
            withContext(Dispatchers.IO) {
                loginEmailSafeCall(
                    phoneNumber,
                    phoneId,
                    firebaseToken
                )
            }
        } catch (t: Throwable) {
            // The type passed here tells serviceException how to parse an HTTP error body for this
            // endpoint.
            throw t.serviceException(EmailLoginResponseType().type)
        }.let { response ->
            // Status codes 0 and 1 are both treated as success.
            when (response.statusCode) {
                0, 1 -> {
                    // The user fetch runs before the data is unwrapped, so a null data on status 0
                    // or 1 still throws, but only after that fetch.
                    EGAuth.fetchCurrentUser()
                    response.data!!
                }
                else -> throw response.toException()
            }
        }
    }

    suspend fun callWithRequestAndHandleErrors(
        tcData: String, responseType: String?, firebaseToken: String?,
        updateRequest: ProfileUpdateRequest?
    ): AuthResponse {
        return try {
            withContext(Dispatchers.IO) {
                googleSafeCall(tcData, responseType, firebaseToken, updateRequest)
            }
        } catch (t: Throwable) {
            // This follows the same flow as the method above, but the error body is parsed with
            // the Google login response type.
            throw t.serviceException(GoogleLoginResponseType().type)
        }.let {
            when (it.statusCode) {
                0, 1 -> {
                    EGAuth.fetchCurrentUser()
                    it.data!!
                }
                else -> throw it.toException()
            }
        }
    }

    suspend fun callWithBodyAndHandleErrors(firebaseToken: ProfileUpdateRequest): AuthResponse {
        return try {
            withContext(Dispatchers.IO) {
                trueCallerSafeCall(firebaseToken)
            }
        } catch (t: Throwable) {
            // This follows the same flow again, with the TrueCaller response type used to parse
            // error bodies.
            throw t.serviceException(TrueCallerResponseType().type)
        }.let {
            when (it.statusCode) {
                0, 1 -> {
                    EGAuth.fetchCurrentUser()
                    it.data!!
                }
                else -> throw it.toException()
            }
        }
    }

    // Converts a failed call into a ServiceException and reports it.
    private fun Throwable.serviceException(type: Type): ServiceException = when (this) {
        is CancellationException -> throw this
        is HttpException -> {
            // A missing body, or any failure while reading or parsing it, falls back to an unknown
            // error. A parsed ApiResponse supplies its own exception.
            kotlin.runCatching {
                this.response()?.errorBody()?.string()?.let { json ->
                    ApiClient.GSON.fromJson<ApiResponse>(
                        json,
                        type
                    )?.toException()
                }
            }.getOrNull() ?: ServiceException.UnknownErrorFactory.createUnknownError()
        }
        else -> ServiceException.UnknownErrorFactory.createUnknownError().apply {
            // For non-HTTP failures, the connection flag is set only when the device reports no
            // network.
            if (!NetworkChecker.isConnected())
                setConnectionError()
            // The original throwable is kept as the cause, so the debug branch below can print its
            // stack trace.
            setCause(this@serviceException)
        }
    }.apply {
        // Cancellations are rethrown before this block and are never reported. With logging off,
        // the error goes to the error logger and to an http_error event that carries code and
        // message. With logging on, only the cause's stack trace is printed.
        if (!ApiClient.isLoggingEnabled()) {
            ApiClient.ErrorLogger.log(this)
            AnalyticsProvider.get().logEvent(
                "http_error", bundleOf(
                    "code" to code,
                    "message" to (message ?: "")
                )
            )
        } else
            cause?.printStackTrace()
    }
}
