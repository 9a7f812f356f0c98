package com.tellefen.android.pastyearquestion

import channels.NotificationChannelSpec
import com.tellefen.android.core.notification.EGMessagingService

/**
 * Registers under the key pyq with the shared notification provider base.
 */
class NotificationProvider: com.tellefen.android.core.services.notification.NotificationProvider("pyq") {

    override fun getChannels(): List<NotificationChannelSpec> {
        val channel = NotificationChannelSpec("pyq_quiz_reminder")
        channel.name = "PYQ Quiz Reminders"
        return listOf(channel)
    }

    /**
     * Only quiz_reminder messages are turned into a notification here. Every other type goes to
     * the base handler, whose answer is returned.
     */
    override fun handleMessage(message: EGMessagingService.Message): Boolean {
        if (message.type == "quiz_reminder") {
            return EGMessagingService.Message.show(EGMessagingService.Message.toNotification(message), context)
        }
        return super.handleMessage(message)
    }
}
