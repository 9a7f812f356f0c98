/*
 * Calls a Retrofit tasks API to list and create task groups, through the service built lazily by
 * the shared companion instance. Both public methods run the request on the IO dispatcher and turn
 * any thrown error into a ServiceException. An HTTP error body is parsed as ApiResponse; any other
 * failure becomes an unknown error, flagged as a connection error when the device is offline.
 * Outside debug builds the error goes to the error logger and an analytics event before it is
 * rethrown. A response that arrives with a nonzero statusCode is thrown through its own
 * toException.
 */
package com.tellefen.android.tools

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import network.NetworkChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.TaskGroup
import api.ApiClient
import responses.ApiResponse
import responses.EmptyResponse
import responses.LazyApiService
import responses.ListResponse
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import java.util.Date

class TasksService(serviceClass: Class<TasksApi>, host: String) :
    LazyApiService<TasksService.TasksApi>(serviceClass, host) {
    companion object {
        /**
         * Both methods call getService on this instance rather than on the receiver, so every
         * request goes to this host.
         */
        val instance = TasksService(
            TasksApi::class.java,
            "https://tools.examgoalapis.com/v1/tasks/"
        )
    }

    interface TasksApi {
        @GET("group")
        suspend fun getGroups(): ListResponse<TaskGroup>

        @POST("group")
        suspend fun createGroup(@Body group: TaskGroup): EmptyResponse
    }

    suspend fun getGroups(): List<TaskGroup> {
        val response = try {
            withContext(Dispatchers.IO) {
                instance.getService().getGroups()
            }
        } catch (e: Throwable) {
            var error: ServiceException
            if (e is HttpException) {
                // A missing body, or a failure while reading or parsing it, falls back to an
                // unknown error.
                val errorResponse = runCatching {
                    val json = e.response()?.errorBody()?.string()
                    val apiResponse = json?.let {
                        // The anonymous subclass captures the generic type for Gson, as
                        // GroupListType does in createGroup.
                        ApiClient.gson.fromJson(it, object : TypeToken<ApiResponse>() {}.type) as? ApiResponse
                    }
                    apiResponse?.toException() ?: ServiceException.createUnknownError()
                }.getOrElse {
                    ServiceException.createUnknownError()
                }
                error = errorResponse
            } else {
                error = ServiceException.createUnknownError()
                if (!NetworkChecker.isConnected()) { error.setConnectionError() }
                error.setCause(e)
            }
            // The analytics event carries the error code and the message, or an empty string when
            // the message is null; debug builds only print the cause.
            if (!ApiClient.isDebug()) {
                ApiClient.ErrorLogger.log(error)
                AnalyticsProvider.getAnalytics()
                    .logEvent("http_error", bundleOf(
                        "code" to error.code,
                        "message" to (error.message ?: "")
                    ))
            } else error.cause?.printStackTrace()
            throw error
        }
        // A successful HTTP call can still carry a nonzero status, which is thrown here without
        // logging or analytics because it is outside the catch block.
        if (response.statusCode != 0) { // Responded with error
            throw response.toException()
        }
        // A null results field yields an empty list rather than null.
        return response.results ?: listOf()
    }

    suspend fun createGroup(title: String) {
        val response = try {
            withContext(Dispatchers.IO) {
                // The new group is stamped with the current client time.
                instance.getService().createGroup(TaskGroup(title, Date()))
            }
        } catch (e: Throwable) {
            var error: ServiceException
            if (e is HttpException) {
                val errorResponse = runCatching {
                    val json = e.response()?.errorBody()?.string()
                    val apiResponse = json?.let {
                        ApiClient.gson.fromJson(it, GroupListType().type) as? ApiResponse
                    }
                    apiResponse?.toException() ?: ServiceException.createUnknownError()
                }.getOrElse {
                    ServiceException.createUnknownError()
                }
                error = errorResponse
            } else {
                error = ServiceException.createUnknownError()
                if (!NetworkChecker.isConnected()) { error.setConnectionError() }
                error.setCause(e)
            }
            if (!ApiClient.isDebug()) {
                ApiClient.ErrorLogger.log(error)
                AnalyticsProvider.getAnalytics()
                    .logEvent("http_error", bundleOf(
                        "code" to error.code,
                        "message" to (error.message ?: "")
                    ))
            } else error.cause?.printStackTrace()
            throw error
        }
        if (response.statusCode != 0) { // Responded with error
            throw response.toException()
        }
    }
}
