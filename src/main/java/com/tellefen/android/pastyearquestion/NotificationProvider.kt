/*
 * Registers one default-importance notification channel under the pyq provider and shows
 * quiz_reminder messages itself, leaving every other message type to the base provider.
 */
package com.tellefen.android.pastyearquestion

import androidx.core.app.NotificationChannelCompat as NotificationChannelSpec
import com.tellefen.android.core.notification.EGMessagingService

class NotificationProvider: com.tellefen.android.core.services.notification.NotificationProvider("pyq") {

    override fun getChannels(): List<NotificationChannelSpec> {
        val channel = NotificationChannelSpec.Builder("pyq_quiz_reminder", android.app.NotificationManager.IMPORTANCE_DEFAULT)
            .setName("PYQ Quiz Reminders").build()
        return listOf(channel)
    }

    override fun handleMessage(message: EGMessagingService.Message): Boolean {
        // A quiz_reminder returns show's result after conversion, so the base handler never sees
        // that message.
        if (message.type == "quiz_reminder") {
            return EGMessagingService.Message.show(EGMessagingService.Message.asQuizReminder(message), context)
        }
        return super.handleMessage(message)
    }
}
