/*
 * Tests task groups and preparation tracking for a new signed-in user in each test. A group made
 * through TasksService must appear in the state of TaskGroupsFragment's view model. Tracking posts
 * a chapter revision and a topic stage through the raw API, then reads back subject progress, the
 * chapter and the topic, checks a not-found error, and checks the texts drawn by the tracking home
 * and chapters screens. Stages are used by position: the last counts as done and index 1 is in
 * between, so the test depends on the order fetchStages returns.
 */
package com.tellefen.android.tools

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.tellefen.android.core.ServiceException
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChaptersFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingHomeFragment
import kotlinx.coroutines.runBlocking
import models.ChapterRevision
import models.ChapterTopic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uistate.isSuccess

/** L1 task groups (through their screen) and L2 preparation tracking (through its service, home and chapters screens). */
@RunWith(RobolectricTestRunner::class)
class StudyToolsTest {
    @Before
    fun setUp() {
        StudySession.signIn()
    }

    @Test
    fun createdTaskGroupIsListedOnTheGroupsScreen() {
        // The group exists before the fragment is added, so the fragment's first load must list
        // it.
        runBlocking { TasksService.instance.createGroup("Mechanics revision") }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TaskGroupsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // ViewModelProvider(fragment) returns the same fragment-scoped instance the fragment
        // itself uses.
        val groups = ViewModelProvider(fragment)[TaskGroupsFragment.ViewModel::class.java].groups.stateFlow
        val deadline = System.currentTimeMillis() + 5_000
        // The wait stops after 5 s even if loading has not succeeded; data!! then fails the test.
        while (!groups.value.isSuccess() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("Mechanics revision"), groups.value.data!!.map { it.title })
    }

    @Test
    fun chapterStageMovesItsSubjectsProgress() = runBlocking {
        val tracking = TrackingService.instance
        val api = tracking.getService()
        val stages = TrackingService.fetchStages(tracking).map { it.key }
        // Before any tracking is posted, physics progress is exactly 0.
        assertEquals(0.0, tracking.fetchSubjects("jee-main").first { it.subjectId == "physics" }.progress!!, 0.0)

        // Revision 2 at the last stage makes kinematics one of the 4 done chapters, giving 0.25
        // below.
        api.postChapterRevision(ChapterRevision("kinematics", revision = 2, stage = stages.last()))
        // Stage index 1 for a kinematics topic; it is read back below through
        // fetchChapterTopics("kinematics").
        api.submitChapterTopic(ChapterTopic("projectile", stage = stages[1]))

        // One of physics' four chapters is done.
        assertEquals(0.25, tracking.fetchSubjects("jee-main").first { it.subjectId == "physics" }.progress!!, 1e-9)
        // The chapter's tracking record holds the revision count posted above.
        val chapter = tracking.fetchChapter("physics", "kinematics")!!
        assertEquals(2, chapter.tracking!!.revision)
        assertEquals(stages[1], tracking.fetchChapterTopics("kinematics").first { it.topicKey == "projectile" }.stage)
        // A chapter not under physics gives a coded ServiceException instead of a result.
        val error = assertThrows(ServiceException::class.java) { runBlocking { tracking.fetchChapter("physics", "optics") } }
        assertEquals("chapter/not-found", error.code)

        // The tracking home shows each subject with its progress.
        val home = Screens.texts(TrackingHomeFragment()) { "25% of 4 chapters" in it }
        // 1 done of 4 chapters shows as 25%; chemistry has 2 chapters and none tracked, so 0%.
        assertTrue(home.toString(), home.containsAll(listOf("Physics", "25% of 4 chapters", "Chemistry", "0% of 2 chapters")))
        // A subject's chapters by group, each with its stage and revisions.
        val chapters = Screens.texts(TrackingChaptersFragment().apply { arguments = bundleOf("id" to "physics") }) { "Done · revised 2 times" in it }
        // The row joins the done stage with the 2 revisions posted for kinematics.
        assertTrue(chapters.toString(), chapters.containsAll(listOf("Mechanics", "Kinematics", "Done · revised 2 times", "Laws of Motion")))
    }
}
