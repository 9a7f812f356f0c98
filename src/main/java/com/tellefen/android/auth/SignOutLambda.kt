/*
 * Signs the user out once a user is known, optionally telling the server first. It then clears the
 * cached user and its stored copy under "user.data" in the "core.auth" preferences, and passes
 * null to EGAuth.currentUserLive's i. The server call runs as SignOutRemoteCallLambda on
 * Dispatchers.IO. Any failure, or a response whose code is not 0, is thrown and leaves the local
 * state as it was.
 */
package com.tellefen.android.auth

import analytics.AnalyticsProvider
import api.ApiClient
import com.tellefen.android.core.ServiceException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network.NetworkChecker
import params.AnalyticsParams
import preferences.PreferencesProvider
import retrofit2.HttpException
import responses.ApiResponse
import responses.EmptyResponse
import session.SessionHolder
import session.UserDataTypeToken

@DebugMetadata(c = "com.tellefen.android.auth.EGAuth\$signOut\$2", f = "EGAuth.kt", l = [237], m = "invokeSuspend")
internal class SignOutLambda(private val remote: Boolean, completion: kotlin.coroutines.Continuation<Any?>?): SuspendLambda(
    2, completion
), Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return SignOutLambda(remote, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as SignOutLambda).invokeSuspend(Unit)
    }

    private var label = 0

    /**
     * Loads the stored user first, so sign-out still works after a restart, when only preferences
     * hold the user. The server call gets this lambda as its continuation; a run resumed after it
     * suspended (label 1) takes the response, or its failure, from [result].
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Only a fresh run rethrows here. On resumption, a failure is left to the try block so
        // that it is mapped like any other call error.
        if (label == 0) ResultKt.throwOnFailure(result)
        if (SessionHolder.userData == null) {
            val userJson = PreferencesProvider.get("core.auth").getString(
                "user.data", null
            )
            SessionHolder.userData = userJson?.let { ApiClient.jsonParser.d(it, UserDataTypeToken().b) }
        }
        // With no user in memory or preferences, there is nothing to sign out: no server call is
        // made and nothing is cleared.
        if (SessionHolder.userData == null) {
            return Unit
        }
        // When remote is false, the server is skipped and only local state is cleared.
        if (remote) {
            val response = try {
                if (label == 1) {
                    ResultKt.throwOnFailure(result)
                    result as EmptyResponse
                } else {
                    // label is set before the call, so if withContext suspends, the next
                    // invokeSuspend takes the resumed branch above.
                    label = 1
                    val value = BuildersKt.withContext(Dispatchers.IO, SignOutRemoteCallLambda(null), this)
                    // On a suspension the marker is returned, and this method runs again with
                    // label 1 once the IO work finishes.
                    if (value === COROUTINE_SUSPENDED) return value
                    value as EmptyResponse
                }
            } catch (error: Throwable) {
                var serviceError: ServiceException
                // On an HTTP error status, the error body is read as an ApiResponse and its own
                // exception is used. A missing or unreadable body, or a null result, falls back to
                // an unknown error.
                if (error is HttpException) {
                    serviceError = try {
                        var errorResponse: ApiResponse? =
                            error.response()?.errorBody()?.string()
                                ?.let { ApiClient.jsonParser.d(it, ErrorBodyResponseType().b) }
                        errorResponse?.toException()
                            ?: ServiceException.UnknownErrorFactory.createUnknownError()
                    } catch (e: Throwable) {
                        ServiceException.UnknownErrorFactory.createUnknownError()
                    } as ServiceException
                } else {
                    // Any other failure becomes an unknown error. It is flagged as a connection
                    // error when NetworkChecker reports no network, and it keeps the original
                    // throwable as its cause.
                    serviceError = ServiceException.UnknownErrorFactory.createUnknownError()
                    if (!NetworkChecker.isConnected()) {
                        serviceError.setConnectionError()
                    }
                    serviceError.setCause(error)
                }
                // When ApiClient.isDebug() is false, the error goes to ApiClient.ErrorLogger and
                // to an "http_error" analytics event with its code and message, using an empty
                // string for a null message. In debug, only the cause's stack trace is printed.
                if (!ApiClient.isDebug()) {
                    ApiClient.ErrorLogger.log(serviceError)
                    AnalyticsProvider.get()
                        .logEvent("http_error", AnalyticsParams.of(
                            Pair("code", serviceError.code),
                            Pair("message", serviceError.message ?: "")
                        ))
                } else {
                    serviceError.cause?.printStackTrace()
                }
                throw serviceError
            }
            // The response counts as success only when code() is 0. A null code, or a code such as
            // 401, fails this check, and the response's own exception is thrown before anything
            // local is cleared.
            if (!(response.code()
                    ?.toInt() == 0)) {
                throw response.toException()
            }
        }
        // Reached only after the server accepted the sign-out or when remote is false. The memory
        // copy, the stored copy and currentUserLive are cleared in that order.
        SessionHolder.userData = null
        PreferencesProvider.get("core.auth").edit().apply {
            putString("user.data", null)
            apply()
        }
        EGAuth.currentUserLive.i(null)
        return Unit
    }

}
