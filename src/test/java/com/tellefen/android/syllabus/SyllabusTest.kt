package com.tellefen.android.syllabus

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
import remote.RemoteSource
import testsupport.Backend

/** S1: the chosen exam's syllabus list, then one syllabus. */
@RunWith(RobolectricTestRunner::class)
class SyllabusTest {
    @Before
    fun setUp() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
    }

    @Test
    fun examSyllabiThenOne() = runBlocking {
        val list = RemoteSource.api.getAllSyllabus("in", "engineering", "jee-main")
        assertEquals(listOf("jee-main-2025", "jee-main-2024"), list.map { it.id })
        val syllabus = RemoteSource.api.getSyllabus(list.first().id)
        assertEquals(listOf("Physics", "Chemistry", "Mathematics"), syllabus.groups!!.map { it.title })
        assertTrue(syllabus.headings!!.first().isLarge)
    }

    @Test
    fun examOfAnotherGroupHasNoSyllabus() = runBlocking {
        assertEquals(0, RemoteSource.api.getAllSyllabus("in", "medical", "jee-main").size)
        assertTrue(runCatching { RemoteSource.api.getSyllabus("missing") }.exceptionOrNull() is ServiceException)
    }
}
