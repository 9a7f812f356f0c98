/*
 * Robolectric tests of MetadataApi, ExamConfig and EGAppService against the Backend test server;
 * each test runs inside runBlocking after setUp. They walk the catalogue from exam groups down to
 * exams, subjects, chapters and topics. They also check that the tag passed last ("pq",
 * "practice", "formula", "qs") changes which subjects and chapters come back. A further test
 * stores an exam in ExamConfig and reads it back through DefaultSettings and the getters. Expected
 * lists are exact and ordered, so they pin both the served data and the order each call keeps.
 */
package com.tellefen.android.metadata

import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.services.app.EGAppService
import config.ExamConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend

/** The exam catalogue as the metadata screens read it from the backend. */
@RunWith(RobolectricTestRunner::class)
class MetadataApiTest {
    @Before
    fun setUp() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
    }

    @Test
    fun countryToExamGroupToExamToSubjectsAndChapters() = runBlocking {
        val groups = MetadataApi.examGroups(country = "in", examGroup = "pq")
        assertEquals(listOf("engineering", "medical"), groups.map { it.id })
        val exams = MetadataApi.exams(country = "in", examGroup = "engineering", data = "pq")
        assertEquals(listOf("jee-main", "jee-advanced", "bitsat"), exams.map { it.id })
        // The !! fails the test if the lookup finds no NEET exam under the medical group.
        val exam = MetadataApi.exam(country = "in", examGroup = "medical", exam = "neet")!!
        assertEquals("NEET UG", exam.title)
        val subjects = MetadataApi.subjects("in", "medical", "neet", "pq")
        assertEquals(listOf("physics", "chemistry", "biology"), subjects.map { it.id })
        // Every subject carries back the exam and group it was requested for.
        assertTrue(subjects.all { it.exam == "neet" && it.examGroup == "medical" })
        val chapters = MetadataApi.chaptersOf("mechanics", "pq")
        assertEquals(listOf("kinematics", "laws-of-motion"), chapters.map { it.id })
        // Kinematics has three topics under the "pq" tag.
        assertEquals(3, MetadataApi.chapterTopics("kinematics", "pq").size)
    }

    /** A part asks for subjects with its own tag and sees only those it has content for. */
    @Test
    fun subjectsAndChaptersFollowThePartAskingForThem() = runBlocking {
        // The same exam gives different subjects per tag: NEET lists biology under "practice" but
        // only physics and chemistry under "formula".
        assertEquals(listOf("physics", "chemistry", "biology"), MetadataApi.subjectsOf("neet", "practice").map { it.id })
        assertEquals(listOf("physics", "chemistry", "maths"), MetadataApi.subjectsOf("jee-main", "formula").map { it.id })
        assertEquals(listOf("physics", "chemistry"), MetadataApi.subjectsOf("neet", "formula").map { it.id })
        // Chapters also depend on the tag: physics under "formula" differs from the "pq" chapters
        // of mechanics above.
        assertEquals(listOf("kinematics", "electrostatics"), MetadataApi.chaptersOf("physics", "formula").map { it.id })
    }

    @Test
    fun entryStatisticsAndPapers() = runBlocking {
        val entry = MetadataApi.pyqEntry("electrostatics")!!
        assertEquals("chapter", entry.type)
        // The safe calls turn missing statistics into null, which fails the comparison with 2.
        assertEquals(2, entry.pyq?.count?.outOfSyllabus)
        val papers = MetadataApi.papers("in", "engineering", "jee-main", "pq")
        assertEquals(2, papers.size)
        // The sections are looked up by the first paper's metaId.
        assertEquals(listOf("Physics", "Chemistry", "Mathematics"),
            MetadataApi.paperSections("in", "engineering", "jee-main", papers.first().metaId, "pq"))
    }

    /** M1: the chosen exam is kept, read back, and decides the exam's subjects and features. */
    @Test
    fun chosenExamIsKeptAndDrivesSubjectsAndFeatures() = runBlocking {
        // single() fails unless the medical group lists exactly one exam under "pq".
        val neet = MetadataApi.exams("in", "medical", "pq").single()
        // Saved as the choose-exam screen saves a selection.
        ExamConfig.currency = neet.country
        ExamConfig.examGroup = neet.examGroup
        ExamConfig.exam = neet.id
        ExamConfig.examTitle = neet.title
        // currentKey joins country, group and exam with slashes: in, medical, neet gives
        // "in/medical/neet".
        assertEquals("in/medical/neet", ExamConfig.DefaultSettings.currentKey())
        // Setting the exam persists it under "user.exam" in ExamConfig.preferences.
        assertEquals("neet", ExamConfig.preferences.getString("user.exam", null))
        // The saved choice is read back through DefaultSettings and used to look the exam up
        // again.
        val exam = MetadataApi.exam(ExamConfig.DefaultSettings.country, ExamConfig.DefaultSettings.examGroup, ExamConfig.DefaultSettings.exam)!!
        assertEquals(listOf("physics", "chemistry", "biology"), MetadataApi.subjectsOf(exam.metaId, "practice").map { it.id })
        val features = EGAppService.getExamFeatures(ExamConfig.getCountry(), ExamConfig.getExamGroup(), ExamConfig.getExam())!!
        // NEET offers practice but not formulas.
        assertTrue("practice" in features && "formula" !in features)
        // The exam is changed before the group. The next lookup reads both new values and finds
        // formulas for JEE Main.
        ExamConfig.exam = "jee-main"
        ExamConfig.examGroup = "engineering"
        assertTrue("formula" in EGAppService.getExamFeatures(ExamConfig.getCountry(), ExamConfig.getExamGroup(), ExamConfig.getExam())!!)
    }

    /** The book catalogue the books screens walk: books, their chapter groups, a group's chapters, sections. */
    @Test
    fun bookChaptersAndSections() = runBlocking {
        // The with block brings the MetadataCalls functions into scope.
        with(MetadataApi.MetadataCalls) {
            assertEquals(listOf("hc-verma-1"), examBooks("in", "engineering", "jee-advanced", "qs").map { it.id })
            val book = examBooks("in", "medical", "neet", "qs").first()
            // single() requires the NEET book to have exactly one chapter group.
            val group = bookChapterGroups(book.metaId, "qs").single()
            assertEquals(listOf("kinematics", "newton"), bookChapters(group.metaId, "qs").map { it.id })
            assertEquals(listOf("exercises", "objective"), bookSections("book.hc-verma-1.kinematics", "qs").map { it.id })
            // This book has no chapter groups, so its chapters are fetched with the book's own id.
            assertEquals(0, bookChapterGroups("book.ncert-chem-11", "qs").size)
            assertEquals(listOf("mole"), bookChapters("book.ncert-chem-11", "qs").map { it.id })
        }
    }

    @Test
    fun unknownExamIsAServiceError() = runBlocking {
        // NEET does not belong to engineering. Although the result type is nullable, the lookup
        // must throw.
        val error = runCatching { MetadataApi.exam("in", "engineering", "neet") }.exceptionOrNull()
        assertTrue(error is ServiceException)
        // The error code names the failure kind.
        assertEquals("metadata/not-found", (error as ServiceException).code)
    }
}
