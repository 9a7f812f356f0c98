/*
 * Reconciles the reminders stored on the device with the server's list as a WorkManager background
 * job. Each attempt fetches the server list, then deletes and cancels local reminders the server
 * no longer has. It then inserts or overwrites local rows whose server copy is newer and
 * reschedules them, and calls scheduleLocalSync where the local copy is newer. There are at most
 * two attempts, each failure but one followed by a pause, and non-retryable service errors wipe
 * all local reminders.
 */
package com.tellefen.android.tools.workers

import android.app.AlarmManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import retry.RetryPolicy
import com.tellefen.android.core.ServiceException
import com.tellefen.android.tools.RemindersClient
import com.tellefen.android.tools.reminder.RemindingManager
import startup.AppInitializer

class SyncRemindersWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

        override suspend fun doWork(): Result {
            AppInitializer.initialize(applicationContext)
            val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Two attempts, each failed one followed by 6500 ms, so two retryable failures take
            // about 13 s before the job fails.
            val pullMax = 2

            repeat(pullMax) {
                try {
                    val remindersDto = RemindersClient.instance.getReminders()
                    val reminders = RemindingManager.Database.getDatabase().reminderDao.getAll()
                    // Drop local reminders that are no longer on the server
                    for (reminder in reminders) {
                        // Matching is by id only, so a local row whose id is still on the server
                        // survives this pass whatever its date.
                        if (remindersDto.none { it.id == reminder.id }) {
                            RemindingManager.cancelReminder(reminder, alarmManager)
                            RemindingManager.Database.getDatabase().reminderDao.delete(reminder)
                        }
                    }
                    // Insert new reminders, take newer server copies, report newer local ones
                    for (dto in remindersDto) {
                        // Dates compare as epoch millis. With server 2000 and local 1000 the row
                        // is overwritten and rescheduled, with 1000 against 2000 only
                        // scheduleLocalSync is called, and equal times change nothing.
                        val reminder = RemindingManager.Database.getDatabase().reminderDao.getById(dto.id)
                        if (reminder == null) {
                            RemindingManager.Database.getDatabase().reminderDao.insert(dto)
                            RemindingManager.updateReminder(dto)
                        } else if (dto.date.time > reminder.date.time) {
                            RemindingManager.Database.getDatabase().reminderDao.update(dto)
                            RemindingManager.updateReminder(dto)
                        } else if (dto.date.time < reminder.date.time) {
                            RemindersClient.scheduleLocalSync(dto.id)
                        }
                    }
                    // repeat is inline, so this return leaves doWork itself and skips any further
                    // attempt.
                    return Result.success()
                } catch (e: Exception) {
                    // Unrecoverable service errors clear all local reminders
                    if (e is ServiceException && RetryPolicy.isNonRetryable(e)) {
                        for (reminder in RemindingManager.Database.getDatabase().reminderDao.getAll()) {
                            RemindingManager.cancelReminder(reminder, alarmManager)
                            RemindingManager.Database.getDatabase().reminderDao.delete(reminder)
                        }
                        return Result.success()
                    }
                    kotlinx.coroutines.delay(6500)
                }
            }
            // Reached only when both attempts throw errors other than a non-retryable
            // ServiceException.
            return Result.failure()
        }
}
