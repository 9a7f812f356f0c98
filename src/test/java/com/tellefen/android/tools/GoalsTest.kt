/*
 * Tests daily goals. A notes target set through GoalsFragment's view model and one note read
 * through TheoryService must show up in the reloaded goals state as goal ids, seven days and
 * per-day progress. Goals.updatePref refuses a goal key it does not know with a coded
 * ServiceException.
 */
package com.tellefen.android.tools

import com.tellefen.android.core.ServiceException
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment
import com.tellefen.android.theory.TheoryService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** L3: daily goal targets, set on the goals screen, and the last 7 days' progress against them. */
@RunWith(RobolectricTestRunner::class)
class GoalsTest {
    @Before
    fun setUp() {
        StudySession.signIn()
    }

    @Test
    fun readingNotesCountsTowardsTodaysGoal() = runBlocking {
        val fragment = GoalsFragment()
        // With no target set the screen asks for one, so this wait proves the first load finished.
        val screen = Screens.texts(fragment) { "Please update goal to see progress" in it }
        assertTrue(screen.toString(), screen.containsAll(listOf("Questions solved", "Notes read", "Please update goal to see progress")))
        val model = fragment.viewModel
        model.updateGoal("notes", 2L)
        // Reading this one note is today's only progress.
        TheoryService.bookAdapter.getById("phy-kin-1")
        // The update reloads the goals; wait for the reloaded data.
        val deadline = System.currentTimeMillis() + 5_000
        // Idling the main looper lets the reload run; the loop gives up after 5 s and leaves the
        // failure to the checks below.
        while (model.goalsState.value.data?.pref != mapOf("notes" to 2L) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val data = model.goalsState.value.data!!
        assertEquals(listOf("questions", "notes", "minutes"), data.goals.map { it.id })
        val days = data.last7Days
        assertEquals(7, days.size)
        // Dates are in milliseconds; 6 days apart is 144 hours, allowing 1 hour either way.
        assertEquals(6 * 24.0, (days.last().date - days.first().date) / 3_600_000.0, 1.0)
        // One note read against a target of 2 gives a ratio of 0.5 and a count of 1; the oldest
        // day has none.
        assertEquals(0.5 to 1L, days.last().progress("notes", data.pref))
        assertEquals(0.0 to 0L, days.first().progress("notes", data.pref))
    }

    @Test
    fun anUnknownGoalIsRefused() = runBlocking<Unit> {
        // "sleep" is not one of the goal ids.
        val error = assertThrows(ServiceException::class.java) { runBlocking { Goals.updatePref(mapOf("sleep" to 8L)) } }
        assertEquals("goals/invalid-pref", error.code)
    }
}
