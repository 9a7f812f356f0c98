/*
 * Loads the signed-in user's profile from the API and stores a successful result in SessionHolder,
 * in the "core.auth" preferences and on the current-user live data. Any failure is turned into a
 * ServiceException before it is thrown. Outside debug mode, failures are sent to the error logger
 * and to analytics; in debug mode, only the cause is printed.
 */
package com.tellefen.android.auth.impl

import analytics.AnalyticsProvider
import androidx.core.content.edit
import androidx.core.os.bundleOf
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import preferences.PreferencesProvider
import responses.ErrorResponse
import retrofit2.HttpException
import session.SessionHolder
import model.UserData
import session.UserDataTypeToken

/**
 * Fetches the current user's profile and stores it locally.
 */
internal object InfoMeFetcher {

    /**
     * Throws on transport or HTTP failure, on a nonzero statusCode, or when data is missing; the
     * caller gets the profile only after it is stored.
     */
    suspend fun me(): UserData {
        val resp = try {
            withContext(Dispatchers.IO) {
                EGAuth.api.getProfile()
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown unwrapped so coroutine cancellation still propagates
            // instead of being reported as an error.
            if (e is CancellationException) throw e
            val ex = if (e is HttpException) {
                // Parses the HTTP error body as an ErrorResponse; an empty body or a parse failure
                // falls back to an unknown error.
                runCatching {
                    val models = e.response()
                        ?.errorBody()
                        ?.string()
                        ?.let {
                            ApiClient.gson.fromJson<ErrorResponse>(it, InfoResponseType().type)
                        }
                    models?.toException()
                }
                    .getOrNull()
                    ?: ServiceException.createUnknownError()
            } else {
                ServiceException.createUnknownError().apply {
                    // Flags the error as a connection error when the device reports no network,
                    // keeping the original throwable as its cause.
                    if (!NetworkChecker.isConnected()) {
                        setConnectionError()
                    }
                    setCause(e)
                }
            }
            if (!ApiClient.isDebugMode()) {
                ApiClient.ErrorLogger.log(ex)
                AnalyticsProvider.get().logEvent(
                    "http_error",
                    bundleOf(
                        "code" to ex.code,
                        "message" to (ex.message ?: ""),
                    ),
                )
            } else {
                ex.cause?.printStackTrace()
            }
            throw ex
        }
        val data = resp.data
        // The only success case is a statusCode of 0 together with non-null data.
        if (resp.statusCode != 0 || data == null) {
            throw resp.toException()
        }
        // Persist for later sessions
        SessionHolder.userData = data
        // Stores the profile as JSON under "user.data" so it can be read back with
        // UserDataTypeToken.
        PreferencesProvider.getPreferences("core.auth").edit {
            putString("user.data", ApiClient.gson.toJson(data))
        }
        // Notify listeners
        val live = EGAuth.currentUserLive
        if (SessionHolder.userData == null) {
            val userData = PreferencesProvider.getPreferences("core.auth")
                .getString("user.data", null)
            SessionHolder.userData = if (userData != null) {
                ApiClient.gson.fromJson<UserData>(userData, UserDataTypeToken().type)
            } else {
                null
            }
        }
        // Observers of currentUserLive receive the session's current profile.
        live.postValue(SessionHolder.userData)
        return data
    }

    /**
     * Type token used above to parse the HTTP error body.
     */
    internal class InfoResponseType : TypeToken<ErrorResponse>()
}
