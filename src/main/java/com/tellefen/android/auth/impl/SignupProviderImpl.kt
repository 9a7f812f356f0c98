/*
 * Signs up with email and validates that signup through EGAuth.api, with both calls sharing one
 * error path. Each call runs on Dispatchers.IO and rethrows cancellation. An HttpException body is
 * parsed as ApiResponse through the token classes, and any other throwable becomes an unknown or
 * connection ServiceException. Outside debug mode the exception is reported, and it is always
 * thrown. withEmail accepts statusCode 0 or 1, fetches the current user and returns the payload,
 * while withEmailValidate accepts only 0 and fetches nothing.
 */
package com.tellefen.android.auth.impl

import androidx.core.os.bundleOf
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import authmodels.AuthResponse
import authmodels.CreateEmailRequest
import authmodels.CreateEmailValidateRequest
import requests.RequestedFields as EmailSignupRequest
import analytics.AnalyticsProvider
import api.ApiClient
import network.NetworkChecker
import retrofit2.HttpException
import responses.ApiResponse

internal object SignupProviderImpl {
    /**
     * Returns the AuthResponse payload from the parsed reply, or throws a ServiceException or the
     * reply's own exception.
     */
    suspend fun withEmail(request: CreateEmailRequest): AuthResponse {
        val dataResponse = runCatching {
            withContext(Dispatchers.IO) {
                // The second argument is a new RequestedFields serialized to a JSON string by the
                // shared Gson instance.
                EGAuth.api.createEmail(
                    request,
                    ApiClient.gson.toJson(EmailSignupRequest())
                )
            }
        }.getOrElse { exception ->
            if (exception is CancellationException) throw exception
            val serviceException = when (exception) {
                is HttpException -> runCatching {
                    // A missing or unparsable error body falls back to an unknown error instead of
                    // propagating a parse failure.
                    exception.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, EmailResponseTypeToken().type) }
                        ?.toException() ?: ServiceException.createUnknownError()
                }.getOrElse { ServiceException.createUnknownError() }

                else -> ServiceException.createUnknownError().apply {
                    // A non-HTTP failure counts as a connection error only when NetworkChecker
                    // reports no network, and the original throwable is kept as its cause.
                    if (!NetworkChecker.isConnected()) {
                        setConnectionError()
                    }
                    setCause(exception)
                }
            }
            // Only non-debug builds send the exception to the error logger and the http_error
            // event, with a null message sent as an empty string.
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
                // Debug builds only print the cause, if one is set.
                serviceException.cause?.printStackTrace()
            }
            throw serviceException
        }
        // Both status 0 and 1 count as a successful signup
        if (dataResponse.statusCode == 0 || dataResponse.statusCode == 1) {
            // The current user is fetched before data is returned, and data!! throws
            // NullPointerException if a successful reply carries no data.
            EGAuth.fetchCurrentUser()
            return dataResponse.data!!
        } else {
            // Any other status, for example 2, is thrown as the reply's own exception.
            throw dataResponse.toException()
        }
    }

    /**
     * Completes silently on statusCode 0 and, unlike withEmail, neither accepts 1 nor fetches the
     * current user.
     */
    suspend fun withEmailValidate(request: CreateEmailValidateRequest) {
        val emptyResponse = runCatching {
            withContext(Dispatchers.IO) {
                EGAuth.api.validateCreateEmail(request)
            }
        }.getOrElse { exception ->
            if (exception is CancellationException) throw exception
            val serviceException = when (exception) {
                is HttpException -> runCatching {
                    // Error bodies here are parsed through ValidateResponseTypeToken rather than
                    // the email token.
                    exception.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, ValidateResponseTypeToken().type) }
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
        // Any nonzero status, including 1, is thrown.
        if (emptyResponse.statusCode != 0) {
            throw emptyResponse.toException()
        }
    }
}
