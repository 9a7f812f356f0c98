/*
 * Uploads one locally stored reminder, chosen by the "id" input, through RemindersClient after
 * initializing the app. It succeeds when the reminder is uploaded or no longer stored, and
 * otherwise asks WorkManager to retry.
 */
package com.tellefen.android.tools.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import retry.RetryPolicy
import com.tellefen.android.core.ServiceException
import com.tellefen.android.tools.RemindersClient
import com.tellefen.android.tools.reminder.RemindingManager
import kotlinx.coroutines.delay
import startup.AppInitializer

class SyncLocalReminderWorker(
    context: Context,
    params: WorkerParameters
): CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {

        // runAttemptCount starts at 0, so the work runs at most 21 times and then gives up without
        // touching the stored reminder.
        if(runAttemptCount > 20)
            return Result.failure()

        AppInitializer.initialize(applicationContext)

        val id = inputData.getString("id") ?: ""

        var reminder = RemindingManager.Database.database.reminderDao().getById(id)

        // A reminder already removed locally has nothing left to sync, so the work ends as
        // success.
        if(reminder == null)
            return Result.success()

        // Up to two upload attempts, 6 s apart; a non-retryable service error drops the local copy
        for(i in 0 until 2) {
            try {
                RemindersClient.instance.update(reminder)
                return Result.success()
            } catch (e: Exception) {
                if (e is ServiceException && RetryPolicy.isNonRetryable(e)) {
                    RemindingManager.Database.database.reminderDao().delete(reminder)
                    return Result.failure()
                }

                delay(6000)
            }
        }

        // Both tries hit retryable errors, so the stored reminder is kept for the next run.
        return Result.retry()
    }
}
