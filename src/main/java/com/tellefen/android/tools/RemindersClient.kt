/*
 * Wraps the reminder endpoints behind suspend methods that run each call on the IO dispatcher. Any
 * thrown failure becomes a ServiceException, and so does a nonzero statusCode in the body. Outside
 * debug builds, failures are sent to the error reporter and logged as an analytics event before
 * being rethrown; in debug builds only their cause is printed. A create or update reaches
 * RemindingManager only after the server call succeeds, so a failed call leaves local reminders
 * unchanged. The companion object holds a shared client and can queue a background sync of one
 * reminder for signed-in users.
 */
package com.tellefen.android.tools

import androidx.core.os.bundleOf
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import api.ApiClient
import com.tellefen.android.auth.AuthManager
import com.tellefen.android.core.ServiceException
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.tools.reminder.RemindingManager
import com.tellefen.android.tools.workers.SyncLocalReminderWorker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import network.NetworkChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics.AnalyticsProvider
import responses.ApiResponse
import responses.EmptyResponse
import responses.LazyApiService
import responses.ListResponse
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

class RemindersClient(
  serviceClass: Class<RemindersClient.RemindersApi>,
  baseUrl: String
) : LazyApiService<RemindersClient.RemindersApi>(serviceClass, baseUrl) {

  /**
   * Retrofit resolves these relative paths against the client's base URL, so all three calls hit
   * the same "reminder" path and differ only by HTTP method.
   */
  interface RemindersApi {
    @POST("reminder")
    suspend fun create(@Body reminder: Reminder): EmptyResponse

    @GET("reminder")
    suspend fun getReminders(): ListResponse<Reminder>

    @PUT("reminder")
    suspend fun update(@Body reminder: Reminder): EmptyResponse
  }

  suspend fun create(reminder: Reminder) {
    val response = try {
      // The call goes through the companion's shared instance rather than this object, so every
      // RemindersClient uses the same service.
      withContext(Dispatchers.IO) { instance.getService().create(reminder) }
    } catch (e: Throwable) {
      // Map the failure to a ServiceException, report it and rethrow
      val serviceException = if (e is HttpException) {
        // The error body is read as an ApiResponse; if it is absent or cannot be parsed, the
        // result falls back to ServiceException.unknown(), so the server's own error is used only
        // when it can be read.
        kotlin.runCatching {
          val error: ApiResponse? = e.response()?.errorBody()?.string()?.let {
            ApiClient.gson.fromJson(it, object : TypeToken<ApiResponse>() {}.type)
          }
          error?.toException() ?: ServiceException.unknown()
        }.getOrElse { ServiceException.unknown() }
      } else {
        // Any other throwable becomes an unknown exception with the original attached as its
        // cause, and it is flagged offline if there is no connection when the failure is handled.
        ServiceException.unknown().apply {
          if (!NetworkChecker.isConnected()) markOffline()
          attachCause(e)
        }
      }

      if (!ApiClient.isDebug()) {
        ApiClient.ErrorReporter.report(serviceException)
        val analytics: FirebaseAnalytics = AnalyticsProvider.get()
        // The message defaults to an empty string so the bundle always carries a string value.
        analytics.logEvent(
          "http_error",
          bundleOf("code" to serviceException.code, "message" to (serviceException.message ?: ""))
        )
      } else {
        serviceException.cause?.printStackTrace()
      }
      throw serviceException
    }

    // A status code of 0 marks success
    if (response.statusCode != 0) throw response.toException()

    // Reached only when the server returned status 0, so the local reminder is never created for a
    // rejected request.
    RemindingManager.createReminder(reminder)
  }

  suspend fun getReminders(): List<Reminder> {
    val response = try {
      withContext(Dispatchers.IO) { instance.getService().getReminders() }
    } catch (e: Throwable) {
      // Map the failure to a ServiceException, report it and rethrow
      val serviceException = if (e is HttpException) {
        kotlin.runCatching {
          val error: ApiResponse? = e.response()?.errorBody()?.string()?.let {
            ApiClient.gson.fromJson(it, object : TypeToken<ApiResponse>() {}.type)
          }
          error?.toException() ?: ServiceException.unknown()
        }.getOrElse { ServiceException.unknown() }
      } else {
        ServiceException.unknown().apply {
          if (!NetworkChecker.isConnected()) markOffline()
          attachCause(e)
        }
      }

      if (!ApiClient.isDebug()) {
        ApiClient.ErrorReporter.report(serviceException)
        val analytics: FirebaseAnalytics = AnalyticsProvider.get()
        analytics.logEvent(
          "http_error",
          bundleOf("code" to serviceException.code, "message" to (serviceException.message ?: ""))
        )
      } else {
        serviceException.cause?.printStackTrace()
      }
      throw serviceException
    }

    // A status code of 0 marks success
    if (response.statusCode != 0) throw response.toException()

    // Null results become an empty list, so callers cannot tell a missing list from an empty one.
    return response.results ?: emptyList()
  }

  suspend fun update(reminder: Reminder) {
    val response = try {
      withContext(Dispatchers.IO) { instance.getService().update(reminder) }
    } catch (e: Throwable) {
      // Map the failure to a ServiceException, report it and rethrow
      val serviceException = if (e is HttpException) {
        kotlin.runCatching {
          val error: ApiResponse? = e.response()?.errorBody()?.string()?.let {
            ApiClient.gson.fromJson(it, object : TypeToken<ApiResponse>() {}.type)
          }
          error?.toException() ?: ServiceException.unknown()
        }.getOrElse { ServiceException.unknown() }
      } else {
        ServiceException.unknown().apply {
          if (!NetworkChecker.isConnected()) markOffline()
          attachCause(e)
        }
      }

      if (!ApiClient.isDebug()) {
        ApiClient.ErrorReporter.report(serviceException)
        val analytics: FirebaseAnalytics = AnalyticsProvider.get()
        analytics.logEvent(
          "http_error",
          bundleOf("code" to serviceException.code, "message" to (serviceException.message ?: ""))
        )
      } else {
        serviceException.cause?.printStackTrace()
      }
      throw serviceException
    }

    // A status code of 0 marks success
    if (response.statusCode != 0) throw response.toException()

    RemindingManager.updateReminder(reminder)
  }

  companion object {
    /**
     * The base URL ends in a slash, which Retrofit requires for the relative path "reminder" to be
     * appended.
     */
    val instance =
      RemindersClient(RemindersApi::class.java, "https://tools.service.example/v1/")

    fun scheduleLocalSync(id: String) {
      // Unauthenticated users get no sync queued, and the call returns silently.
      if (!AuthManager.isUserAuthenticated()) return

      WorkManager.getInstance(ApiClient.context).apply {
        val work = OneTimeWorkRequestBuilder<SyncLocalReminderWorker>().apply {
          // The reminder id is passed to the worker under the key "id".
          setInputData(workDataOf("id" to id))
          // The request stays pending until the device has a network connection.
          setConstraints(
            Constraints
              .Builder().setRequiredNetworkType(NetworkType.CONNECTED)
              .build()
          )
        }.build()

        // This is a plain enqueue, not unique work, so calling it twice for the same id queues two
        // separate requests.
        enqueue(work)
      }
    }
  }
}
