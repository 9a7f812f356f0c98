/*
 * Sends the device's Firebase messaging token to the notification backend from a background worker
 * and schedules that work every six hours. doWork restores the signed-in user from stored
 * preferences when the session is empty and ends with success if there is still no user. Otherwise
 * it initializes the app and tries up to two times to fetch the token and post it. A successful
 * post or a non-retryable ServiceException ends with success; two failed tries end with failure.
 */
package com.tellefen.android.core.services.notification.workers

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.notification.NotificationApi
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.delay
import preferences.PreferencesProvider
import session.SessionHolder
import model.UserData
import session.UserDataTypeToken
import startup.AppInitializer
import retry.RetryPolicy
import java.util.concurrent.TimeUnit

class SyncFCMTokenWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Load the stored user when the session isn't loaded yet
        if (SessionHolder.user == null) {
            val preferences = PreferencesProvider
                .getPreferences("core.auth")

            // A missing stored string leaves user null, which the next check turns into success.
            SessionHolder.user = preferences
                .getString("user.data", null)?.let { json ->
                    ApiClient.gson.fromJson<UserData>(
                        json, UserDataTypeToken().type
                    )
                }
        }

        // Nothing to sync without a signed-in user
        if (SessionHolder.user == null) return Result.success()

        AppInitializer.initialize(applicationContext)

        // Each failed try waits 6500 ms, including the last, so a double failure returns failure
        // about 13 seconds after it starts.
        repeat(2) {
            try {
                // Tasks.await blocks this worker's thread until the token task finishes and throws
                // if the task fails, which lands in the catch.
                val token = Tasks.await(FirebaseMessaging.getInstance().token)
                if (ApiClient.isDebug) {
                    Log.i("SyncFCMTokenWorker", "Token: $token")
                }

                NotificationApi.instance.service.syncFcmToken(mapOf("token" to token))

                return Result.success()
            } catch (err: Exception) {
                if ((err is ServiceException) && RetryPolicy.isNonRetryable(err)) {
                    return Result.success()
                }

                delay(6500)
            }
        }

        return Result.failure()
    }

    object Scheduler {
        fun schedulePeriodicSync() {
            val workManager = WorkManager.getInstance(ApiClient.context)

            val sus = PeriodicWorkRequest.Builder(
                SyncFCMTokenWorker::class.java,
                6,
                TimeUnit.HOURS
            ).setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            ).build()

            // REPLACE under a fixed name keeps one periodic job; calling this again swaps in the
            // new request.
            workManager.enqueueUniquePeriodicWork(
                "sync-fcm-token-prd",
                ExistingPeriodicWorkPolicy.REPLACE,
                sus
            )
        }
    }
}
