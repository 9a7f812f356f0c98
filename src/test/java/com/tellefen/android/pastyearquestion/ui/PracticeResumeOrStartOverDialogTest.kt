/*
 * Drives PracticeResumeOrStartOverDialog inside a PyqScreen. A session is seeded through
 * PracticeSessionImpl.submit and the dialog is opened with an id and a title. Each test waits for
 * a route starting with prepare/ before reading the session stored under lps in the pq-mng-v1
 * preferences. Where a saved session exists, the tests first wait for the view model to load it,
 * then pass that state to onOptionSelected.
 */
package com.tellefen.android.pastyearquestion.ui

import android.content.Context
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.ui.dialogs.PracticeResumeOrStartOverDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * P5: opening a chapter's practice offers to resume a saved session or start over; with none saved
 * a new one starts. Signed in, sessions live on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeResumeOrStartOverDialogTest {
    private val screen = PyqScreen()

    private fun open(id: String): PracticeResumeOrStartOverDialog =
        screen.show(PracticeResumeOrStartOverDialog().apply { arguments = bundleOf("id" to id, "title" to "Kinematics") })

    private fun await(done: () -> Boolean) = screen.await(done)

    /**
     * Parses the stored JSON with the same ApiClient.gson, reading the preferences afresh on each
     * call.
     */
    private fun stored(): PracticeSession = ApiClient.gson.fromJson(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("pq-mng-v1", Context.MODE_PRIVATE)
            .getString("lps", null), PracticeSession::class.java,
    )

    /**
     * runBlocking waits for the suspend submit, so the session exists before the dialog opens.
     */
    private fun saved(id: String, lastQuestion: String) = runBlocking {
        PracticeSessionImpl.submit(PracticeSession(id).apply { state.lastQuestionId = lastQuestion })
    }

    /**
     * A null route compares as false, so the waiting goes on.
     */
    private fun onPrepareScreen() = screen.route?.startsWith("prepare/") == true

    @Test
    fun withoutASavedSessionANewOneStarts() {
        open("chapter-new")
        await(::onPrepareScreen)
        assertEquals("chapter-new", stored().practiceId)
        assertNull(stored().state.lastQuestionId)
    }

    @Test
    fun resumeKeepsTheSavedPlace() {
        saved("chapter-resume", "q-7")
        val dialog = open("chapter-resume")
        // onOptionSelected is handed this loaded state, so this wait has to come first.
        await { dialog.viewModel.sessionState.value?.data != null }
        dialog.onOptionSelected("resume", dialog.viewModel.sessionState.value)
        await(::onPrepareScreen)
        assertEquals("q-7", stored().state.lastQuestionId)
    }

    @Test
    fun startOverClearsTheSavedPlace() {
        saved("chapter-over", "q-9")
        val dialog = open("chapter-over")
        await { dialog.viewModel.sessionState.value?.data != null }
        dialog.onOptionSelected("start_over", dialog.viewModel.sessionState.value)
        await(::onPrepareScreen)
        assertEquals("chapter-over", stored().practiceId)
        assertNull(stored().state.lastQuestionId)
        // The copy fetched back through PracticeSessionImpl must also have lost its last question;
        // the !! fails the test if no session comes back.
        val kept = runBlocking { PracticeSessionImpl.fetchSession("chapter-over") }
        assertNull(kept!!.state.lastQuestionId)
    }
}
