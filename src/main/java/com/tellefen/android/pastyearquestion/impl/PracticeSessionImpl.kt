/*
 * Loads and saves practice sessions. Logged-out users are served from the local database and
 * logged-in users from the remote API. On the network path, the call runs on the IO dispatcher.
 * Any failure becomes a ServiceException, built from the server's error body when an HTTP error
 * carries one. That exception is logged or reported and then thrown. A call that completes still
 * fails if the response statusCode is not 0.
 */
package com.tellefen.android.pastyearquestion.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.google.gson.reflect.TypeToken
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import responses.ApiResponse
import retrofit2.HttpException

object PracticeSessionImpl {
    /**
     * Returns the locally stored progress when logged out, which may be null. When logged in, it
     * returns the server's data.
     */
    suspend fun fetchSession(sessionId: String): PracticeSession? {
        if (!EGAuth.isLoggedIn) {
            return PastYearQuestionDatabase.getInstance().practiceSessionDao
                .findProgress(sessionId)

        } else {
            val response = try {
                withContext(Dispatchers.IO) {
                    PastQuestionService.instance.api.getPracticeSession(sessionId)
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown untouched, so cancelling the coroutine is not reported
                // as a service error.
                if (e is CancellationException) throw e
                // Prefer the server's error body; fall back to a generic error
                val serviceException = if (e is HttpException) {
                    // A failure while reading or parsing the error body, or a body that parses to
                    // null, falls back to an unknown ServiceException. string() consumes the body,
                    // so it can be read only once.
                    runCatching {
                        val errorBody = e.response()?.errorBody()
                        val errorResponse: ApiResponse? = if (errorBody != null) {
                            ApiClient.gson.fromJson(errorBody.string(), object : TypeToken<ApiResponse>() {}.type)
                        } else null
                        errorResponse?.toException() ?: ServiceException.unknown()
                    }.getOrElse { ServiceException.unknown() }
                } else {
                    // For a non-HTTP failure, the generic error is flagged as a connection error
                    // when the device is offline. It keeps the original throwable as its cause.
                    ServiceException.unknown().apply {
                        if (!NetworkChecker.isConnected()) setConnectionError()
                        setCause(e)
                    }
                }
                // Debug builds only print the cause's stack trace. Other builds log the error and
                // send an http_error analytics event with its code and message, where a null
                // message becomes an empty string.
                throw serviceException.also { exception ->
                    if (ApiClient.isDebug) exception.cause?.printStackTrace()
                    else {
                        ApiClient.ErrorLogger.log(exception)
                        AnalyticsProvider.getInstance().logEvent("http_error", bundleOf(
                            "code" to exception.code,
                            "message" to (exception.message ?: "")
                        ))
                    }
                }
            }
            // A statusCode of 0 counts as success and returns the session data. Any other code is
            // turned into an exception.
            if (response.statusCode == 0) return response.data
            else throw response.toException()
        }
    }

    suspend fun submit(group: PracticeSession) {
        // When logged out, the session is only saved locally and nothing is sent to the server.
        if (!EGAuth.isLoggedIn) {
            PastYearQuestionDatabase.getInstance().practiceSessionDao.saveProgress(group)
            return
        }

        val response = try {
            withContext(Dispatchers.IO) {
                val api = PastQuestionService.instance.api
                // Only send questions the user spent time on or interacted with
                group.state.userState = group.state.userState.filter { state ->
                    state.value.timeSpent > 0L || state.value.state != QuestionState.NOT_SEEN
                }.toMutableMap()
                // The filtered map replaces group.state.userState before sending, so the caller's
                // object is changed as well.
                api.createPracticeSession(group)
            }
        } catch (e: Throwable) {
            // Prefer the server's error body; fall back to a generic error
            val serviceException = if (e is HttpException) {
                // Uses the same error mapping and reporting as fetchSession, with the named
                // ApiResponseTypeToken instead of an anonymous TypeToken.
                runCatching {
                    val errorBody = e.response()?.errorBody()
                    val errorResponse: ApiResponse? = if (errorBody != null) {
                        ApiClient.gson.fromJson(errorBody.string(), ApiResponseTypeToken().type)
                    } else null
                    errorResponse?.toException() ?: ServiceException.unknown()
                }.getOrElse { ServiceException.unknown() }
            } else {
                ServiceException.unknown().apply {
                    if (!NetworkChecker.isConnected()) setConnectionError()
                    setCause(e)
                }
            }
            throw serviceException.also { exception ->
                if (ApiClient.isDebug) exception.cause?.printStackTrace()
                else {
                    ApiClient.ErrorLogger.log(exception)
                    AnalyticsProvider.getInstance().logEvent("http_error", bundleOf(
                        "code" to exception.code,
                        "message" to (exception.message ?: "")
                    ))
                }
            }
        }
        // A nonzero statusCode throws; otherwise submit finishes with no result.
        if (response.statusCode != 0) throw response.toException()
    }
}
