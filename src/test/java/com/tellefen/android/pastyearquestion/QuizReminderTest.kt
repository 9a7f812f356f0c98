/*
 * Initialises the app and creates the messaging service under Robolectric. Creating the service is
 * enough to register the quiz reminder channel. A quiz_reminder message handed to the provider
 * with serviceId "pyq" must post its notification on that channel, under the message's id.
 */
package com.tellefen.android.pastyearquestion

import android.app.NotificationManager
import com.tellefen.android.core.notification.EGMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import startup.AppInitializer

/** P19: the messaging service loads the PYQ provider, which shows quiz reminders on their channel. */
@RunWith(RobolectricTestRunner::class)
class QuizReminderTest {
    @Test
    fun quizReminderIsShownOnItsChannel() {
        val context = RuntimeEnvironment.getApplication()
        AppInitializer.initialize(context)
        val service = Robolectric.buildService(EGMessagingService::class.java).create().get()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // The channel already exists after the service is created, before any message arrives.
        assertNotNull(manager.getNotificationChannel("pyq_quiz_reminder"))

        val reminder = EGMessagingService.Message(id = "19", title = "Weekly quiz", body = "Starts in 10 minutes", type = "quiz_reminder")
        // single() also checks that exactly one provider has the id "pyq".
        service.providers.single { it.serviceId == "pyq" }.handleMessage(reminder)
        // The notification is looked up by tag "19" and id 19, the message id as text and as a
        // number.
        assertEquals("pyq_quiz_reminder", shadowOf(manager).getNotification("19", 19).channelId)
    }
}
