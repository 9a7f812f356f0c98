/*
 * Tests small helpers from the navigation code, each built over Compose state holders that the
 * test changes between calls. The validator is built once and called again after each change, so
 * it reads the states when called, not when built. FindSubjectProgress and
 * LoadTrackingItemCoroutine find the entry whose id matches a subject or a chapter in a list held
 * in state. The coroutine writes its match, or null, into a state holder and runs in the
 * runBlocking scope.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.tools.ui.navigation.reminder.ReminderFormValidator
import com.tellefen.android.tools.ui.navigation.tracking.FindSubjectProgress
import com.tellefen.android.tools.ui.navigation.tracking.LoadTrackingItemCoroutine
import exam.content.Chapter
import exam.content.Subject
import java.util.Date
import kotlinx.coroutines.runBlocking
import models.ChapterRevision
import models.SubjectProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reminder editor's completeness rule (L4) and the tracking lists' lookups (L2). */
class ReminderAndTrackingRulesTest {

    @Test
    fun aReminderFormIsCompleteWithTitleDescriptionRepeatAndAnEndAfterItsStart() {
        val title = mutableStateOf("Revise")
        val description = mutableStateOf("Kinematics")
        val repeat = mutableStateOf(Reminder.ReminderRepeat(dayConfig = Reminder.TimeSelection(1, "9:00")))
        val every = mutableStateOf("1")
        val type = mutableIntStateOf(0)
        val start = mutableStateOf(Date(1_000))
        val end = mutableStateOf(Date(2_000))
        // Baseline: a title, a description, a daily repeat, every "1", end type 0, a start at 1000
        // ms and an end at 2000 ms.
        val complete = ReminderFormValidator(title, description, repeat, every, type, start, end)
        assertTrue(complete())

        // A title of only whitespace counts as empty.
        title.value = "   "
        assertFalse(complete())
        title.value = "Revise"
        // A repeat with none of day, hour or week selected.
        repeat.value = Reminder.ReminderRepeat()
        assertFalse("a reminder that never repeats is not complete", complete())
        repeat.value = Reminder.ReminderRepeat(hourConfig = Reminder.HourSelection(2))
        // The interval is checked as typed text, so an empty string fails even with an hourly
        // repeat chosen.
        every.value = ""
        assertFalse(complete())
        every.value = "2"
        // Ending by date (type 1) needs the end after the start.
        type.intValue = 1
        // An end equal to the start fails, so the end must be strictly later.
        end.value = Date(1_000)
        assertFalse(complete())
        end.value = Date(5_000)
        assertTrue(complete())
    }

    @Test
    fun subjectAndChapterRowsFindTheirOwnTrackingEntry() = runBlocking {
        // The subject's id "phy" is what matches the SubjectProgress entry; Physics is second in
        // the list.
        val physics = Subject("phy", "physics", "Physics", "IN", "jee", "jee-main")
        val progress = mutableStateOf(listOf(SubjectProgress("chem", "Chemistry", 4, 0.5), SubjectProgress("phy", "Physics", 6, 0.25)))
        // It returns the Physics entry (0.25), not Chemistry's (0.5).
        assertEquals(0.25, FindSubjectProgress(physics, progress)()!!.progress!!, 0.0)
        progress.value = emptyList()
        assertNull(FindSubjectProgress(physics, progress)())

        val chapter = Chapter("phy-kin", "kinematics", "Kinematics", "IN", "jee", "jee-main", "phy", null)
        // The chapter id "phy-kin" matches the second entry, which has revision 3.
        val entries = mutableStateOf(listOf(ChapterRevision("phy-opt", 1), ChapterRevision("phy-kin", 3, "phy", "revised")))
        val item = mutableStateOf<ChapterRevision?>(null)
        // The match is already set when invoke returns.
        LoadTrackingItemCoroutine(entries, chapter, item).invoke(this)
        assertEquals(3, item.value!!.revision)
        // A list without the chapter clears an earlier match.
        entries.value = listOf(ChapterRevision("phy-opt", 1))
        LoadTrackingItemCoroutine(entries, chapter, item).invoke(this)
        assertNull(item.value)
    }
}
