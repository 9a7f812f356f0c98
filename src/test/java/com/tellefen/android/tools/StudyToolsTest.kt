package com.tellefen.android.tools

import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.runBlocking
import models.ChapterRevision
import models.ChapterTopic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** L1 task groups and L2 preparation tracking, through the app's services. */
@RunWith(RobolectricTestRunner::class)
class StudyToolsTest {
    @Before
    fun setUp() {
        StudySession.signIn()
    }

    @Test
    fun createdTaskGroupIsListed() = runBlocking {
        TasksService.instance.createGroup("Mechanics revision")
        assertEquals(listOf("Mechanics revision"), TasksService.instance.getGroups().map { it.title })
    }

    @Test
    fun chapterStageMovesItsSubjectsProgress() = runBlocking {
        val tracking = TrackingService.instance
        val api = tracking.getService()
        val stages = TrackingService.fetchStages(tracking).map { it.key }
        assertEquals(0.0, tracking.fetchSubjects("jee-main").first { it.subjectId == "physics" }.progress!!, 0.0)

        api.postChapterRevision(ChapterRevision("kinematics", revision = 2, stage = stages.last()))
        api.submitChapterTopic(ChapterTopic("kin-proj", stage = stages[1]))

        // One of physics' two chapters is done.
        assertEquals(0.5, tracking.fetchSubjects("jee-main").first { it.subjectId == "physics" }.progress!!, 1e-9)
        val chapter = tracking.fetchChapter("physics", "kinematics")!!
        assertEquals(2, chapter.tracking!!.revision)
        assertEquals(stages[1], tracking.fetchChapterTopics("kinematics").first { it.topicKey == "kin-proj" }.stage)
        val error = assertThrows(ServiceException::class.java) { runBlocking { tracking.fetchChapter("physics", "optics") } }
        assertEquals("chapter/not-found", error.code)
    }
}
