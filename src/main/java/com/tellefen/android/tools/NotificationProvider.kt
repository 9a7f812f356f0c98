/*
 * Supplies the notification channels for the "tools" provider name passed to the core base class:
 * one reminders channel with default importance and a fixed display name.
 */
package com.tellefen.android.tools

import com.tellefen.android.core.services.notification.NotificationProvider as CoreNotificationProvider
import com.tellefen.android.tools.reminder.RemindingManager
import androidx.core.app.NotificationChannelCompat as NotificationChannelInfo
import androidx.core.app.NotificationManagerCompat

class NotificationProvider : CoreNotificationProvider("tools") {
    override fun getChannels(): List<NotificationChannelInfo> {
        // Touches RemindingManager's companion so the class is initialized first.
        RemindingManager
        // The channel is built anew on every call, so each returned list holds exactly this one
        // channel.
        val channel = NotificationChannelInfo.Builder("tools-reminders", NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName("Reminders").build()
        return listOf(channel)
    }
}
