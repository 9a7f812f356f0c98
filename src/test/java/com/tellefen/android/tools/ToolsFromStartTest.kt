package com.tellefen.android.tools

import android.app.AlarmManager
import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.tools.reminder.RemindingManager
import testsupport.AppStart

/** L1-L4 from the app's start: each tool opened by its link in Home, then used as the user does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolsFromStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        AppStart.signIn()
    }

    @Test
    fun aTaskGroupIsCreatedFromTheTasksLink() {
        AppStart.home()
        val home = AppStart.open("tellefen://tools/tasks")
        assertEquals("tools/tasks/home", AppStart.route(home))
        Screens.tap(home, "New group")
        AppStart.waitFor(home, "Create Group")
        Screens.type(home, "Group Name", "Optics revision")
        Screens.tap(home, "Create Group")
        assertTrue(AppStart.until { runBlocking { TasksService.instance.getGroups() }.any { it.title == "Optics revision" } })
        // The sheet closes and the reloaded groups get their tab after the fixed Progress tab.
        assertTrue(AppStart.until { "Create Group" !in AppStart.texts(home) && "Optics revision" in AppStart.texts(home) })
        assertTrue("Progress" in AppStart.texts(home))
    }

    @Test
    fun trackingOpensASubjectsChapterTrack() {
        AppStart.home()
        val home = AppStart.open("tellefen://tools/tracking")
        // Physics' card counts the four chapters its list holds.
        AppStart.waitFor(home, "0% of 4 chapters")
        AppStart.click(home, "Physics")
        AppStart.waitFor(home, "Kinematics")
        AppStart.click(home, "Kinematics")
        assertTrue(AppStart.until { AppStart.route(home) == "tools/tracking/chapter/{sid}/{id}/{title}" })
        AppStart.waitFor(home, "Kinematics Track")
        // The chapter's card and revision counter, then its topics; a topic's sheet sets its stage.
        AppStart.waitFor(home, "Update Revision")
        Screens.tap(home, "Add")
        Screens.tap(home, "Update Revision")
        assertTrue(AppStart.until { runBlocking { TrackingService.instance.fetchChapter("physics", "kinematics") }?.tracking?.revision == 1 })
        AppStart.waitFor(home, "Projectile Motion")
        AppStart.click(home, "Projectile Motion")
        AppStart.waitFor(home, "Submit")
        Screens.tap(home, "Learning")
        Screens.tap(home, "Submit")
        assertTrue(AppStart.until { runBlocking { TrackingService.instance.fetchChapterTopics("kinematics") }.any { it.topicKey == "projectile" && it.stage == "learning" } })
        // The sheet closes and the topic's own row shows the stage it was given.
        assertTrue(AppStart.until { "Submit" !in AppStart.texts(home) && Screens.row(home, "Projectile Motion") == listOf("Projectile Motion", "Learning") })
        // Laws of Motion lists its topics with their stages, in place of the card that tracks the chapter whole.
        runBlocking { TrackingService.instance.getService().submitChapterTopic(models.ChapterTopic("lom-friction", stage = "done")) }
        AppStart.navController(home).navigateUp()
        AppStart.waitFor(home, "Laws of Motion")
        AppStart.click(home, "Laws of Motion")
        assertTrue(AppStart.until { Screens.row(home, "Friction") == listOf("Friction", "Done") })
        assertEquals(listOf("Newton's laws", "Not started"), Screens.row(home, "Newton's laws"))
        assertTrue("Track this chapter" !in AppStart.texts(home))
        // Chemistry's Mole Concept, tracked by no one yet, opens untracked with its topics.
        AppStart.navController(home).navigateUp()
        AppStart.navController(home).navigateUp()
        AppStart.waitFor(home, "Chemistry")
        AppStart.click(home, "Chemistry")
        AppStart.waitFor(home, "Mole Concept")
        AppStart.click(home, "Mole Concept")
        assertTrue(AppStart.until { Screens.row(home, "Stoichiometry") == listOf("Stoichiometry", "Not started") })
        assertEquals(listOf("Moles and Molar Mass", "Not started"), Screens.row(home, "Moles and Molar Mass"))
    }

    @Test
    fun aDailyGoalIsSetFromTheGoalsLink() {
        AppStart.home()
        val home = AppStart.open("tellefen://tools/tracking/goals")
        AppStart.waitFor(home, "Notes read")
        // The goals' fields in order: questions, notes, minutes.
        Screens.nodes(home) { it.config.getOrNull(SemanticsActions.SetText) != null }[1]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("2"))
        AppStart.idle(200)
        Screens.tap(home, "Update", 1)
        assertTrue(AppStart.until { runBlocking { Goals.getDailyGoalsPref() } == mapOf("notes" to 2L) })
    }

    @Test
    fun aReminderIsSavedAndEditedThroughTheEditor() {
        // L4: the editor (RemindersScreen) opened by its create link (as the tracking
        // chapter's "add reminder" builds it): every two days at the next full hour, ending after two
        // occurrences, as a new reminder starts.
        AppStart.home()
        val home = AppStart.open("tellefen://tools/reminder/create?text=Ten%20questions&title=Revise%20optics")
        assertEquals("tools/reminder/create?text={text}&title={title}", AppStart.route(home))
        AppStart.waitFor(home, "Repeat Every")
        val uploads = { WorkManager.getInstance(context).getWorkInfosByTag(com.tellefen.android.tools.workers.SyncLocalReminderWorker::class.java.name).get().count { it.state == androidx.work.WorkInfo.State.ENQUEUED } }
        val queued = uploads()
        // A blank title is not saved: the editor stays open. Friday is taken off the days.
        Screens.typeAtStart(home, "Title", " ")
        Screens.typeAtStart(home, "Description", "Ten questions")
        frames()
        Screens.tap(home, "Create")
        frames()
        Screens.typeAtStart(home, "Title", "Revise optics")
        Screens.tap(home, "F")
        // Every 2 days: the "Repeat Every" count (the only field holding "1").
        Screens.nodes(home) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "1" }.single()
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("2"))
        frames()
        Screens.tap(home, "Create")
        // Stored on the device with its alarm, and its upload queued (it waits for the network,
        // which this test leaves down: SyncFromStartTest brings it up and checks the upload, L5).
        val dao = RemindingManager.Database.getDatabase().reminderDao()
        assertTrue(AppStart.until { runBlocking { dao.getAll() }.any { it.title == "Revise optics" && it.text == "Ten questions" } })
        val made = runBlocking { dao.getAll() }.single { it.title == "Revise optics" }
        assertEquals(2, made.repeat!!.timeSelection!!.every)
        assertEquals(Reminder.Companion.nextDate(made.nextOccurrence, made.repeat!!), made.repeat!!.endDate)
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The alarm is set after the row is written: wait for it as for the row.
        assertTrue(AppStart.until { alarms.scheduledAlarms.isNotEmpty() })
        assertTrue(AppStart.until { uploads() == queued + 1 })

        // The Reminders screen lists it; tapping it opens the editor on it, where it is set to
        // never end and renamed.
        val list = AppStart.open("tellefen://tools/reminder")
        assertEquals("tools/reminder/home", AppStart.route(list))
        assertTrue(AppStart.until { frames(); "Revise optics" in AppStart.texts(list) })
        AppStart.click(list, "Revise optics")
        assertTrue(AppStart.until { AppStart.route(list) == "tools/reminder/update/{id}" })
        AppStart.waitFor(list, "Update")
        // It repeats every 2 days, as it was made.
        AppStart.waitFor(list, "days")
        Screens.typeAtStart(list, "Title", "Revise optics again")
        Screens.nodes(list) { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }[0]
            .config[SemanticsActions.OnClick].action!!.invoke()
        frames()
        Screens.tap(list, "Update")
        // The edit keeps the description, interval and days it loaded (Monday to Thursday, Saturday and Sunday).
        assertTrue(AppStart.until { runBlocking { dao.getAll() }.any { it.id == made.id && it.title == "Revise optics again" && it.text == "Ten questions" && it.repeat?.endDate == null && it.repeat?.timeSelection?.every == 2 && it.repeat?.timeSelection?.days?.sorted() == listOf(1, 2, 3, 4, 5, 7) } })
        assertTrue(runBlocking { dao.getAll() }.none { it.title.isBlank() })
    }

    /** Moves the clock on so that Compose's frames run: the fields lay out what was typed before the editor closes. */
    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
}
