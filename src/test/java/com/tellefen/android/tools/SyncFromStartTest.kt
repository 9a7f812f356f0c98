package com.tellefen.android.tools

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.start.PyqStart
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.tools.reminder.RemindingManager
import com.tellefen.android.tools.workers.SyncRemindersWorker
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart
import testsupport.DeviceNetwork

/**
 * The syncs WorkManager holds until the device is online (L5, P21), run from the app's start with
 * the network up; their own JVM, as once online WorkManager runs each later network-bound work at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SyncFromStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppStart.signIn()
    }

    @Test
    fun remindersSyncWithTheServerOnceTheDeviceIsOnline() {
        // L5: a reminder made on another device (as the editor makes one: daily, stamped) waits on the server.
        val now = Date()
        val made = Reminder("made-elsewhere", "Revise waves", "Chapter four", Reminder.ReminderRepeat(now, dayConfig = Reminder.TimeSelection()),
            Reminder.ReminderStatus.ACTIVE, Date(now.time + 3_600_000), now, now)
        runBlocking { RemindersClient.instance.getService().create(made) }
        // Each Home start of a signed-in user queues the reminders' sync, which waits for the network.
        AppStart.home()
        val home = AppStart.open("tellefen://tools/reminder/create?text=Five%20problems&title=Practise%20vectors")
        val dao = RemindingManager.Database.getDatabase().reminderDao()
        val syncs = { WorkManager.getInstance(context).getWorkInfosByTag(SyncRemindersWorker::class.java.name).get() }
        assertTrue(AppStart.until(60_000) { DeviceNetwork.online(); syncs().all { it.state.isFinished } && runBlocking { dao.getById(made.id) } != null })
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertTrue(AppStart.until { alarms.scheduledAlarms.isNotEmpty() })
        // A reminder saved on this device goes up to the server through its queued upload.
        AppStart.waitFor(home, "Create")
        Screens.typeAtStart(home, "Title", "Practise vectors")
        Screens.typeAtStart(home, "Description", "Five problems")
        Screens.tap(home, "Create")
        assertTrue(AppStart.until(60_000) { DeviceNetwork.online(); runBlocking { RemindersClient.instance.getReminders() }.any { it.title == "Practise vectors" && it.text == "Five problems" } })
    }

    /** P21: a bookmark group kept on the device goes to the account through the sync screen's upload. */
    @Test
    fun theSyncScreenMovesADeviceGroupToTheAccount() {
        PyqStart.signIn()
        val group = PastYearQuestionBookmarkGroup(UUID.randomUUID().toString(), "Kept offline", Date())
        val db = PastYearQuestionDatabase.getInstance()
        runBlocking { db.testDao.insert(group) }
        val home = AppStart.open("tellefen://past-questions/sync-data")
        AppStart.waitFor(home, "Kept offline")
        // The screen's data check fetched the account's quota (free plan: five groups) for its quota text.
        AppStart.waitFor(home, "quota left for bookmark groups is ${5 - PyqStart.asha.groups.size},")
        AppStart.click(home, "Sync")
        assertTrue(AppStart.until(60_000) { DeviceNetwork.online(); PyqStart.asha.groups.values.any { it["title"].asString == "Kept offline" } })
        assertTrue(AppStart.until { runBlocking { db.testDao.getAll() }.none { it.groupId == group.groupId } })
    }
}
