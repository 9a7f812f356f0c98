package com.tellefen.android.formula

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

/** F1: a formula chapter's sheet, in each language it is written in. */
@RunWith(RobolectricTestRunner::class)
class FormulaRepositoryTest {
    @Before
    fun setUp() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
    }

    @Test
    fun chapterFormulaSheet() = runBlocking {
        val sheet = FormulaRepository.getFormulasByChapterId("kinematics")
        assertEquals(listOf("Velocity after time t", "Displacement", "Range of a projectile"), sheet.map { it.content.getValue("en").title })
        assertEquals(setOf("en", "hi"), sheet.first().content.keys)
        assertEquals(setOf("en"), sheet.last().content.keys)
    }

    @Test
    fun chapterWithoutSheetIsAnError() = runBlocking {
        val error = runCatching { FormulaRepository.getFormulasByChapterId("hydrocarbons") }.exceptionOrNull()
        assertTrue(error is ServiceException)
    }
}
