package com.tellefen.android.theory

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import com.tellefen.android.theory.ui.ChaptersFragment
import com.tellefen.android.tools.StudySession
import kotlinx.coroutines.runBlocking
import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** T1: smart notes, subjects to chapters to a note, through the theory service; the chapters screen. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {
    @Before
    fun setUp() {
        StudySession.signIn()
    }

    @Test
    fun subjectsLeadToChaptersAndNotes() = runBlocking {
        val notes = TheoryService.bookAdapter
        assertEquals(listOf("Physics", "Chemistry"), notes.getNav("in", "engineering", "jee-main", "", "").map { it.title })
        val chapters = notes.getNav("in", "engineering", "jee-main", "physics", "")
        assertEquals(listOf("Kinematics", "Laws of Motion"), chapters.map { it.title })
        val noteId = chapters.first().items!!.first().noteId!!
        assertEquals(noteId, notes.getNav("in", "engineering", "jee-main", "physics", "kinematics").first().noteId)
        val note = notes.getById(noteId)!!
        assertEquals("Motion in a straight line", note.notesMap.getValue("en").title)
        val error = assertThrows(ServiceException::class.java) { runBlocking { notes.getById("missing") } }
        assertEquals("note/not-found", error.code)
    }

    @Test
    fun chaptersScreenListsTheSubjectsChapters() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChaptersFragment().apply { arguments = bundleOf("subject" to "physics") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 5_000
        var titles = emptyList<String>()
        var frame = 0
        while (titles.isEmpty() && System.currentTimeMillis() < deadline) {
            // after the first test of a JVM, Compose under Robolectric does not reliably recompose
            // on a state change: read from a fresh composition now and then
            if (++frame % 10 == 0) {
                activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
                activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
            }
            // state set off the main thread reaches the composition through the apply notifications
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            val root = ((fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            titles = texts(root)
        }
        assertEquals(listOf("Kinematics", "Laws of Motion", "Electrostatics", "Current Electricity"), titles)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
