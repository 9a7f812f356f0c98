/*
 * Makes sure every active reminder in the local database has an alarm registered. For each one it
 * looks for an existing broadcast PendingIntent and schedules the reminder through
 * RemindingManager only when none exists.
 */
package com.tellefen.android.tools.workers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tellefen.android.tools.reminder.BroadcastReceiver
import com.tellefen.android.tools.reminder.RemindingManager
import com.tellefen.android.tools.reminder.Reminder
import api.ApiClient

class SyncRemindersWithAlarmManagerWorker(
    context: Context,
    params: WorkerParameters
): CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {

        val reminders = RemindingManager.Database.database.reminderDao()
            .getByStatus(Reminder.ReminderStatus.ACTIVE)

        if(reminders.isEmpty())
            return Result.success()

        // May be null, and it is passed as is to scheduleReminder.
        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager?

        for (reminder in reminders) {
            // The lookup matches on the request code (the id's hash) and the intent's action and
            // component, not its extras, so two ids with equal hashes would share one match.
            val intent = Intent(ApiClient.context, BroadcastReceiver::class.java).apply {
                action = "com.tellefen.android.tools.ALARM"
                putExtra("id", reminder.id)
            }

            // Only looks up an existing alarm intent; null means the reminder is not scheduled yet
            val pendingIntent = PendingIntent.getBroadcast(
                ApiClient.context,
                reminder.id.hashCode(),
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_NO_CREATE
                    // alone.
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_NO_CREATE
                }
            )

            if(pendingIntent == null) {
                RemindingManager.scheduleReminder(reminder, alarmManager)
            }
        }

        return Result.success()
    }
}
