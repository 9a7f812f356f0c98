package com.tellefen.android.metadata

import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.tellefen.android.core.ServiceException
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
        val groups = MetadataApi.fetchSections(country = "in", examGroup = "pq")
        assertEquals(listOf("engineering", "medical"), groups.map { it.id })
        val exams = MetadataApi.fetchSectionsByKey(country = "in", examGroup = "engineering", data = "pq")
        assertEquals(listOf("jee-main", "jee-advanced"), exams.map { it.id })
        val exam = MetadataApi.fetchDetail(country = "in", examGroup = "medical", exam = "neet")!!
        assertEquals("NEET UG", exam.title)
        val subjects = MetadataApi.fetchListByCode("in", "medical", "neet", "pq")
        assertEquals(listOf("physics", "chemistry", "biology"), subjects.map { it.id })
        assertTrue(subjects.all { it.exam == "neet" && it.examGroup == "medical" })
        val chapters = MetadataApi.fetchListByKey("mechanics", "pq")
        assertEquals(listOf("kinematics", "laws-of-motion"), chapters.map { it.id })
        assertEquals(3, MetadataApi.fetchListByPair("kinematics", "pq").size)
    }

    /** A part asks for subjects with its own tag and sees only those it has content for. */
    @Test
    fun subjectsAndChaptersFollowThePartAskingForThem() = runBlocking {
        assertEquals(listOf("physics", "chemistry", "biology"), MetadataApi.fetchListByName("neet", "practice").map { it.id })
        assertEquals(listOf("physics", "chemistry", "maths"), MetadataApi.fetchListByName("jee-main", "formula").map { it.id })
        assertEquals(listOf("physics", "chemistry"), MetadataApi.fetchListByName("neet", "formula").map { it.id })
        assertEquals(listOf("kinematics", "electrostatics"), MetadataApi.fetchListByKey("physics", "formula").map { it.id })
    }

    @Test
    fun entryStatisticsAndPapers() = runBlocking {
        val entry = MetadataApi.fetchSingle("electrostatics")!!
        assertEquals("chapter", entry.type)
        assertEquals(2, entry.pyq?.count?.outOfSyllabus)
        val papers = MetadataApi.fetchListByFour("in", "engineering", "jee-main", "pq")
        assertEquals(2, papers.size)
        assertEquals(listOf("Physics", "Chemistry", "Mathematics"),
            MetadataApi.fetchListByFive("in", "engineering", "jee-main", papers.first().metaId, "pq"))
    }

    @Test
    fun unknownExamIsAServiceError() = runBlocking {
        val error = runCatching { MetadataApi.fetchDetail("in", "engineering", "neet") }.exceptionOrNull()
        assertTrue(error is ServiceException)
        assertEquals("metadata/not-found", (error as ServiceException).code)
    }
}
