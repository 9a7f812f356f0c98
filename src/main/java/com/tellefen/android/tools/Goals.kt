/*
 * Wraps four Retrofit endpoints as suspend functions: the daily goal preference map, the goal
 * list, progress for the last seven days, and updating the preference map. Each public method runs
 * its GoalsApi call on the IO dispatcher and turns any failure into a ServiceException. Outside
 * debug mode it reports that exception to the logger and analytics; in debug mode it prints the
 * cause. It then rethrows. A response that arrives with a status code other than 0 is thrown
 * through its toException. Each method parses HTTP error bodies with its own TypeToken object.
 */
package com.tellefen.android.tools

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import responses.ApiResponse
import responses.DataResponse
import responses.EmptyResponse
import responses.LazyApiService
import responses.ListResponse
import com.tellefen.android.core.ServiceException
import network.NetworkChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.DayProgress
import models.Goal
import api.ApiClient
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * Goals API client for fetching daily goals, 7-day progress, and preferences.
 */
object Goals : LazyApiService<Goals.GoalsApi>(GoalsApi::class.java, "https://api.service.example/v1/") {

    /**
     * Returns the response's data map, or an empty map when data is null, so a status-0 body
     * without data gives an empty map, not an error.
     */
    suspend fun getDailyGoalsPref(): Map<String, Long> {
        val response = try {
            withContext(Dispatchers.IO) { service.fetchDailyGoalsPref() }
        } catch (e: Throwable) {
            // HTTP errors keep the server's own error by parsing the error body as ApiResponse. An
            // absent body, or any failure while reading or parsing it, falls back to a generic
            // exception.
            val ex = if (e is HttpException) {
                runCatching {
                    val error = e.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, DailyGoalsPrefTypeToken.type) }
                    error?.toException() ?: ServiceException.generic()
                }.getOrElse { ServiceException.generic() }
            } else {
                // Non-HTTP failures become a generic exception with the original throwable
                // attached as cause. It is flagged offline when NetworkChecker reports no
                // connection.
                val generic = ServiceException.generic()
                if (!NetworkChecker.isConnected()) {
                    generic.markOffline()
                }
                generic.attachCause(e)
                generic
            }
            // Non-debug builds log the exception and send an http_error event with its code and
            // message, using an empty string for a null message. Debug builds only print the
            // cause's stack trace.
            if (!ApiClient.isDebugMode) {
                ApiClient.Logger.logException(ex)
                AnalyticsProvider.get().logEvent(
                    "http_error",
                    bundleOf("code" to ex.code, "message" to (ex.message ?: ""))
                )
            } else {
                ex.cause?.printStackTrace()
            }
            throw ex
        }
        val statusCode = response.statusCode
        // Only status code 0 counts as success. A null code or any other value, e.g. 404 in the
        // body, is thrown as the response's own exception.
        if (statusCode == null || statusCode != 0) {
            throw response.toException()
        }
        return response.data ?: emptyMap()
    }

    /**
     * Same error handling as getDailyGoalsPref, but returns the list results, or an empty list
     * when the server sends none.
     */
    suspend fun goals(): List<Goal> {
        val response = try {
            withContext(Dispatchers.IO) { service.fetchGoals() }
        } catch (e: Throwable) {
            val ex = if (e is HttpException) {
                runCatching {
                    val error = e.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, GoalsTypeToken.type) }
                    error?.toException() ?: ServiceException.generic()
                }.getOrElse { ServiceException.generic() }
            } else {
                val generic = ServiceException.generic()
                if (!NetworkChecker.isConnected()) {
                    generic.markOffline()
                }
                generic.attachCause(e)
                generic
            }
            if (!ApiClient.isDebugMode) {
                ApiClient.Logger.logException(ex)
                AnalyticsProvider.get().logEvent(
                    "http_error",
                    bundleOf("code" to ex.code, "message" to (ex.message ?: ""))
                )
            } else {
                ex.cause?.printStackTrace()
            }
            throw ex
        }
        val statusCode = response.statusCode
        if (statusCode == null || statusCode != 0) {
            throw response.toException()
        }
        return response.results ?: emptyList()
    }

    /**
     * Returns the per-day progress entries in the order received, or an empty list when results is
     * null.
     */
    suspend fun goals7Days(): List<DayProgress> {
        val response = try {
            withContext(Dispatchers.IO) { service.fetchGoals7Days() }
        } catch (e: Throwable) {
            val ex = if (e is HttpException) {
                runCatching {
                    val error = e.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, Goals7DaysTypeToken.type) }
                    error?.toException() ?: ServiceException.generic()
                }.getOrElse { ServiceException.generic() }
            } else {
                val generic = ServiceException.generic()
                if (!NetworkChecker.isConnected()) {
                    generic.markOffline()
                }
                generic.attachCause(e)
                generic
            }
            if (!ApiClient.isDebugMode) {
                ApiClient.Logger.logException(ex)
                AnalyticsProvider.get().logEvent(
                    "http_error",
                    bundleOf("code" to ex.code, "message" to (ex.message ?: ""))
                )
            } else {
                ex.cause?.printStackTrace()
            }
            throw ex
        }
        val statusCode = response.statusCode
        if (statusCode == null || statusCode != 0) {
            throw response.toException()
        }
        return response.results ?: emptyList()
    }

    /**
     * Sends the whole preference map as a PATCH body and returns nothing. Success shows only as
     * not throwing, so a non-zero status code still raises an exception.
     */
    suspend fun updatePref(pref: Map<String, Long>) {
        val response = try {
            withContext(Dispatchers.IO) { service.updateDailyGoalsPref(pref) }
        } catch (e: Throwable) {
            val ex = if (e is HttpException) {
                runCatching {
                    val error = e.response()?.errorBody()?.string()
                        ?.let { ApiClient.gson.fromJson<ApiResponse>(it, UpdatePrefTypeToken.type) }
                    error?.toException() ?: ServiceException.generic()
                }.getOrElse { ServiceException.generic() }
            } else {
                val generic = ServiceException.generic()
                if (!NetworkChecker.isConnected()) {
                    generic.markOffline()
                }
                generic.attachCause(e)
                generic
            }
            if (!ApiClient.isDebugMode) {
                ApiClient.Logger.logException(ex)
                AnalyticsProvider.get().logEvent(
                    "http_error",
                    bundleOf("code" to ex.code, "message" to (ex.message ?: ""))
                )
            } else {
                ex.cause?.printStackTrace()
            }
            throw ex
        }
        val statusCode = response.statusCode
        if (statusCode == null || statusCode != 0) {
            throw response.toException()
        }
    }

    /**
     * Retrofit endpoint definitions, resolved against the base URL given to LazyApiService. The
     * preference map is read with GET and written with PATCH at the same path.
     */
    interface GoalsApi {
        @GET("goals/pref/daily")
        suspend fun fetchDailyGoalsPref(): DataResponse<Map<String, Long>>

        @GET("goals")
        suspend fun fetchGoals(): ListResponse<Goal>

        @GET("goals/daily/last-7-days")
        suspend fun fetchGoals7Days(): ListResponse<DayProgress>

        @PATCH("goals/pref/daily")
        suspend fun updateDailyGoalsPref(@Body pref: Map<String, Long>): EmptyResponse
    }
}
