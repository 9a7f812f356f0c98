/*
 * Drives the book practice screens after a sign-in: the books list, a book's chapters and a
 * section's question list, each built through Screens and checked by the texts shown or the list
 * view model's state. A session stored as JSON under "lps" in the "book-mng-v1" preferences links
 * them: one test plants it and expects the list to resume from it and remove it, another expects
 * an opened question to write it back. Answer checking is called on EGBooks directly.
 */
package com.tellefen.android.theory

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import app.question.Question.UserPracticeState
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.theory.models.BookPracticeSession
import com.tellefen.android.theory.ui.books.BookChapterQuestionsFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.theory.ui.books.BookChaptersFragment
import com.tellefen.android.theory.ui.books.BooksListFragment
import com.tellefen.android.tools.Screens
import com.tellefen.android.tools.StudySession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.PreferencesProvider

/** T2/T3: books to chapters to a section's questions, checking answers, and resuming the session. */
@RunWith(RobolectricTestRunner::class)
class BookSessionTest {
    private val book = "book.hc-verma-1"
    private val section = "book.hc-verma-1.kinematics.exercises"

    @Before
    fun setUp() {
        StudySession.signIn()
    }

    @Test
    fun booksLeadToASectionsQuestionsWithTheSessionResumed() {
        val books = Screens.texts(BooksListFragment()) { "NCERT Chemistry Class 11" in it }
        assertTrue(books.toString(), books.containsAll(listOf("Concepts of Physics Vol. 1", "NCERT Chemistry Class 11")))
        val chapters = Screens.texts(BookChaptersFragment().apply { arguments = bundleOf("id" to book) }) { "Objective I" in it }
        assertTrue(chapters.toString(), chapters.containsAll(listOf("Mechanics", "Rest and Motion: Kinematics", "Newton's Laws of Motion", "Exercises")))

        // A session left on the device is sent to the server before the list loads, which resumes it.
        val state = BookPracticeSession.PracticeState(
            "bq-kin-2", mutableMapOf("bq-kin-1" to UserPracticeState(isRight = true, state = QuestionState.ANSWERED)),
        )
        // The planted session marks bq-kin-1 answered right and bq-kin-2 as the last question.
        val prefs = PreferencesProvider.getPreferences("book-mng-v1")
        prefs.edit().putString("lps", ApiClient.gson.toJson(BookPracticeSession(book, section, state))).commit()
        val list = BookChapterQuestionsListFragment().apply { arguments = bundleOf("id" to book, "section" to section, "title" to "Kinematics") }
        // The model comes from the hosting activity's store; the await polls its state flow until
        // the load succeeds.
        val model = ViewModelProvider(Screens.host(list))[BookChapterQuestionsListFragment.QuestionsViewModel::class.java]
        Screens.await { model.questions.stateFlow.value.isSuccess }
        val questions = model.questions.stateFlow.value.data!!
        assertEquals(listOf("bq-kin-1", "bq-kin-2", "bq-kin-3"), questions.map { it.questionId })
        // Positions number the list from 0; only bq-kin-1 takes the planted state, while bq-kin-2
        // stays NOT_SEEN though it is the last question.
        assertEquals(listOf(0, 1, 2), questions.map { it.userState.position })
        assertEquals(QuestionState.ANSWERED, questions[0].userState.state)
        assertTrue(questions[0].userState.isRight)
        assertEquals(QuestionState.NOT_SEEN, questions[1].userState.state)
        assertEquals("bq-kin-2", model.session.state.lastQuestionId)
        // The planted entry is gone once the list has loaded.
        assertNull(prefs.getString("lps", null))
    }

    @Test
    fun aListedQuestionOpensAndTheSessionIsKept() {
        val list = BookChapterQuestionsListFragment().apply { arguments = bundleOf("id" to book, "section" to section, "title" to "Kinematics") }
        val activity = Screens.host(list)
        val model = ViewModelProvider(activity)[BookChapterQuestionsListFragment.QuestionsViewModel::class.java]
        Screens.await { model.questions.stateFlow.value.isSuccess }
        val questions = model.questions.stateFlow.value.data!!
        // The list page's bridge hands the questions over and opens the one the reader picks.
        val question = BookChapterQuestionsFragment().apply { arguments = bundleOf("id" to "bq-kin-2", "title" to "Kinematics") }
        // commitNow swaps the question page in synchronously; the questions captured above are the
        // objects whose state then changes.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, question).commitNow()
        Screens.await { questions[1].userState.state == QuestionState.SEEN }
        assertEquals(QuestionState.SEEN, questions[1].userState.state)
        // bq-kin-2, the opened id, becomes SEEN; bq-kin-1 stays NOT_SEEN, as nothing is planted in
        // this test.
        assertEquals(QuestionState.NOT_SEEN, questions[0].userState.state)
        // The session is kept on the device while the question is open, for the sync to send.
        val prefs = PreferencesProvider.getPreferences("book-mng-v1")
        Screens.await { prefs.getString("lps", null) != null }
        val kept = ApiClient.gson.fromJson(prefs.getString("lps", null), BookPracticeSession::class.java)
        // The saved session names the same book and section the list was opened with.
        assertEquals(book to section, kept.metaId to kept.sectionId)
    }

    @Test
    fun answersAreChecked() = runBlocking {
        val questions = EGBooks.instance.getQuestions(book, section)
        // apply sets the selection on the question itself, which checkAnswer then reads: option 1
        // is right for 4 marks, option 0 wrong for 1 negative mark.
        val choice = questions[0].apply { userState.selectedIndex = mutableListOf(1) }.checkAnswer()
        assertTrue(choice.isRight)
        assertEquals(4.0, choice.marks, 0.0)
        val wrong = questions[0].apply { userState.selectedIndex = mutableListOf(0) }.checkAnswer()
        assertFalse(wrong.isRight)
        assertEquals(1.0, wrong.negativeMarks, 0.0)
        assertTrue(questions[2].apply { userState.input = "4" }.checkAnswer().isRight)
        // No session exists for a section never opened.
        assertNull(EGBooks.instance.getSession(book, "$book.newton.exercises"))
    }
}
