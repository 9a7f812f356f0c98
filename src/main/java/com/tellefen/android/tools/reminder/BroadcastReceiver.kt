/*
 * Reacts to boot completion by rescheduling every ACTIVE reminder stored in the database. It
 * reacts to the custom ALARM action by loading the reminder named in the id extra, showing it as a
 * notification on the reminders channel and scheduling it again. The work runs in a coroutine
 * while goAsync keeps the broadcast open.
 */
package com.tellefen.android.tools.reminder

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import api.ApiClient
import notifications.ChannelInfo
import notifications.ChannelManager

class BroadcastReceiver : android.content.BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later broadcasts; with
     * no dispatcher given, launches run on Dispatchers.Default.
     */
    val scope = CoroutineScope(SupervisorJob())

    override fun onReceive(p0: Context, p1: Intent) {
        // The pending result is finished in the finally block, so it is released both on success
        // and after any caught exception.
        val result = goAsync()
        scope.launch {
            try {
                if (p1.action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                    val alarmManager = p0.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val reminders = RemindingManager.Database.getDatabase()
                        .reminderDao().getByStatus(Reminder.ReminderStatus.ACTIVE)
                    for (reminder in reminders) {
                        RemindingManager.scheduleReminder(reminder, alarmManager)
                    }
                } else if (p1.action == "com.tellefen.android.tools.ALARM") {
                    val id = p1.getStringExtra("id")
                    val reminder = RemindingManager.Database.getDatabase()
                        .reminderDao().getById(id ?: "")
                    // A reminder that is not found or is inactive is skipped without a
                    // notification.
                    if (reminder != null && reminder.isActive) {
                        val notificationManager = ChannelManager(p0)
                        val channel = ChannelInfo("tools-reminders")
                            .apply { name = "Reminders" }
                        notificationManager.run {
                            for (c in listOf(channel)) {
                                createChannel(c)
                            }
                        }
                        notificationManager.show(16248, reminder.title, reminder.text, reminder.id, channel)
                        RemindingManager.scheduleReminder(reminder)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged rather than rethrown, so the finally block still finishes
                // the broadcast.
                ApiClient.ErrorLogger.log(e)
            } finally {
                result.finish()
            }
        }
    }
}
