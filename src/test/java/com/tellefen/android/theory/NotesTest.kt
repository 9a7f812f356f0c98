/*
 * Tests smart-notes navigation through TheoryService.bookAdapter and the subjects and chapters
 * fragments. The service test calls getNav with more path segments filled each time: empty subject
 * and chapter give subjects, a subject gives chapters, a chapter gives notes. It then loads one
 * note by id and checks that an unknown id fails. The screen test reads the texts each fragment
 * draws through Screens.texts.
 */
package com.tellefen.android.theory

import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import com.tellefen.android.theory.ui.ChaptersFragment
import com.tellefen.android.theory.ui.SubjectsFragment
import com.tellefen.android.tools.Screens
import com.tellefen.android.tools.StudySession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** T1: smart notes, subjects to chapters to a note, through the theory service; the subjects and chapters screens. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {
    @Before
    fun setUp() {
        // Starts the test backend and installs a bearer token for a new user before each test.
        StudySession.signIn()
    }

    @Test
    fun subjectsLeadToChaptersAndNotes() = runBlocking {
        val notes = TheoryService.bookAdapter
        assertEquals(listOf("Physics", "Chemistry"), notes.getNav("in", "engineering", "jee-main", "", "").map { it.title })
        val chapters = notes.getNav("in", "engineering", "jee-main", "physics", "")
        assertEquals(listOf("Kinematics", "Laws of Motion"), chapters.map { it.title })
        val noteId = chapters.first().items!!.first().noteId!!
        // A chapter as the last segment lists its notes; the first must be the note found above.
        assertEquals(noteId, notes.getNav("in", "engineering", "jee-main", "physics", "kinematics").first().noteId)
        val note = notes.getById(noteId)!!
        assertEquals("Motion in a straight line", note.theory.getValue("en").title)
        // The outer runBlocking does not reach inside the assertThrows lambda, so the suspend call
        // needs its own runBlocking.
        val error = assertThrows(ServiceException::class.java) { runBlocking { notes.getById("missing") } }
        assertEquals("note/not-found", error.code)
    }

    @Test
    fun subjectsScreenOpensItsChapters() {
        // Waiting for "Mathematics" makes sure the whole subject list has loaded before the
        // checks.
        val subjects = Screens.texts(SubjectsFragment()) { "Mathematics" in it }
        assertTrue(subjects.toString(), subjects.containsAll(listOf("Physics", "Mechanics, electricity, optics and modern physics", "Chemistry")))
        // One "View chapters" action for each of the three subjects.
        assertEquals(3, subjects.count { it == "View chapters" })
        // Any drawn text ends the wait; the exact check that follows means the chapter titles are
        // the only texts on screen.
        val chapters = Screens.texts(ChaptersFragment().apply { arguments = bundleOf("subject" to "physics") }) { it.isNotEmpty() }
        assertEquals(listOf("Kinematics", "Laws of Motion", "Electrostatics", "Current Electricity"), chapters)
    }
}
