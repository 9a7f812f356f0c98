package com.tellefen.android.tools

import com.tellefen.android.core.ServiceException
import com.tellefen.android.theory.TheoryService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** L3: daily goal targets and the last 7 days' progress against them. */
@RunWith(RobolectricTestRunner::class)
class GoalsTest {
    @Before
    fun setUp() {
        StudySession.signIn()
    }

    @Test
    fun readingNotesCountsTowardsTodaysGoal() = runBlocking {
        assertEquals(listOf("questions", "notes", "minutes"), Goals.goals().map { it.id })
        Goals.updatePref(mapOf("notes" to 2L))
        val pref = Goals.getDailyGoalsPref()
        assertEquals(mapOf("notes" to 2L), pref)

        TheoryService.bookAdapter.getById("phy-kin-1")
        val days = Goals.goals7Days()
        assertEquals(7, days.size)
        assertEquals(6 * 24.0, (days.last().date - days.first().date) / 3_600_000.0, 1.0)
        assertEquals(0.5 to 1L, days.last().progress("notes", pref))
        assertEquals(0.0 to 0L, days.first().progress("notes", pref))
    }

    @Test
    fun anUnknownGoalIsRefused() = runBlocking<Unit> {
        val error = assertThrows(ServiceException::class.java) { runBlocking { Goals.updatePref(mapOf("sleep" to 8L)) } }
        assertEquals("goals/invalid-pref", error.code)
    }
}
