package com.tellefen.android.tools.reminder

import android.app.AlarmManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.tellefen.android.tools.StudySession
import com.tellefen.android.tools.ui.navigation.reminder.ReminderSaveAction
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * L4: the reminder editor's save (ReminderSaveAction): a new reminder is stored with the last of
 * its occurrences as its end, its alarm is set for its start, and the editor is closed; an edit
 * keeps the reminder's id and replaces its title, text and repeat.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderEditorSaveTest {
    private val dao get() = RemindingManager.Database.getDatabase().reminderDao()

    @Before
    fun setUp() {
        StudySession.signIn()
    }

    private fun tomorrowAt(hour: Int, days: Int = 1): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun savingANewReminderStoresItWithItsLastOccurrenceAndSetsItsAlarm() = runBlocking {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Reminders other tests stored in this JVM stay in the database.
        val earlier = dao.getAll().map { it.id }.toSet()
        var closed = false
        val start = tomorrowAt(9)
        val title = mutableStateOf("Revise optics")
        val description = mutableStateOf("Ten questions")
        val repeat = mutableStateOf(Reminder.ReminderRepeat(dayConfig = Reminder.TimeSelection(1, "9:00")))
        ReminderSaveAction(
            owner, null, title, description, { closed = true }, repeat, mutableStateOf(start), mutableIntStateOf(3),
        ).invoke()
        awaitTrue { closed }
        assertTrue("the editor closes once saved", closed)

        val saved = dao.getAll().single { it.id !in earlier }
        assertEquals("Revise optics", saved.title)
        assertEquals("Ten questions", saved.text)
        assertEquals(Reminder.ReminderStatus.ACTIVE, saved.status)
        assertEquals(start, saved.repeat!!.startDate)
        // Three daily occurrences: the start, the next day and the day after, which is the end.
        assertEquals(tomorrowAt(9, days = 3), saved.repeat!!.endDate)
        val alarms = shadowOf(owner.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertTrue("an alarm at the start", alarms.scheduledAlarms.any { it.triggerAtTime == start.time })

        // Editing keeps the id and replaces the title, text and repeat.
        closed = false
        title.value = "Revise waves"
        repeat.value = Reminder.ReminderRepeat(hourConfig = Reminder.HourSelection(6))
        ReminderSaveAction(
            owner, saved, title, description, { closed = true }, repeat, mutableStateOf(start), mutableIntStateOf(0),
        ).invoke()
        awaitTrue { closed }
        val edited = dao.getById(saved.id)!!
        assertEquals("Revise waves", edited.title)
        assertEquals(listOf(saved.id), dao.getAll().map { it.id }.filter { it !in earlier })
        assertEquals(saved.id, edited.id)
        assertEquals(Reminder.HourSelection(6), edited.repeat!!.hourConfig)
        assertEquals(null, edited.repeat!!.endDate)
    }
}
