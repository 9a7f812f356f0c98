/*
 * Creates a daily reminder through the reminders client, starting four seconds ahead, and checks
 * that one alarm is scheduled at that start. It then waits for that time, fires the alarm's
 * PendingIntent by hand and runs the main looper until a notification appears. Finally it checks
 * the notification's title and channel, and that a later alarm has been scheduled.
 */
package com.tellefen.android.tools.reminder

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.tellefen.android.tools.RemindersClient
import com.tellefen.android.tools.StudySession
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** L4/L5: a reminder saved to the server gets an alarm that posts a notification and rings again. */
@RunWith(RobolectricTestRunner::class)
class ReminderAlarmTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Getters, so each use reads the shadow of the current system service.
     */
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        StudySession.signIn()
        // On recent Android versions, posting a notification needs this runtime permission.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun alarmPostsTheReminderAndSetsTheNextOne() = runBlocking {
        // Four seconds ahead keeps the start in the future when the reminder is saved.
        val soon = Date(System.currentTimeMillis() + 4_000)
        val daily = Reminder.ReminderRepeat(soon, dayConfig = Reminder.TimeSelection(1, "0:00"))
        val reminder = Reminder("r1", "Revise kinematics", "Ten questions", daily, Reminder.ReminderStatus.ACTIVE, soon, Date(), Date())
        RemindersClient.instance.create(reminder)

        assertEquals(listOf("r1"), RemindersClient.instance.getReminders().map { it.id })
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(soon.time, alarm.triggerAtTime)

        // The alarm goes off at its time.
        Thread.sleep(maxOf(0, soon.time - System.currentTimeMillis() + 10))
        // Robolectric does not fire scheduled alarms on its own, so the PendingIntent is sent
        // here.
        alarm.operation!!.send()
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 seconds, idling the main looper every 50 ms so that work posted to it
        // runs.
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // single() fails when there are no notifications or more than one.
        val posted = notifications.allNotifications.single()
        assertEquals("Revise kinematics", shadowOf(posted).contentTitle)
        assertEquals("tools-reminders", posted.channelId)
        // The next alarm is the following midnight.
        assertTrue(alarms.nextScheduledAlarm!!.triggerAtTime > soon.time)
    }
}
