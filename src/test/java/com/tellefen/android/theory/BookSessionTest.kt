package com.tellefen.android.theory

import app.question.Question.UserPracticeState
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.theory.models.BookPracticeSession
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

/** T2/T3: a book chapter's section questions, checking answers, and resuming the session. */
@RunWith(RobolectricTestRunner::class)
class BookSessionTest {
    @Before
    fun setUp() {
        StudySession.signIn()
    }

    @Test
    fun answersAreCheckedAndTheSessionResumes() = runBlocking {
        val books = EGBooks.instance
        val questions = books.getQuestions("bk-kin", "exercises")
        assertEquals(listOf("bq-kin-1", "bq-kin-2", "bq-kin-3"), questions.map { it.questionId })

        val choice = questions[0].apply { userState.selectedIndex = mutableListOf(1) }.checkAnswer()
        assertTrue(choice.isRight)
        assertEquals(4.0, choice.marks, 0.0)
        val wrong = questions[0].apply { userState.selectedIndex = mutableListOf(0) }.checkAnswer()
        assertFalse(wrong.isRight)
        assertEquals(1.0, wrong.negativeMarks, 0.0)
        assertTrue(questions[2].apply { userState.input = "4" }.checkAnswer().isRight)

        assertNull(books.getSession("bk-kin", "exercises"))
        val state = BookPracticeSession.PracticeState(
            "bq-kin-2", mutableMapOf("bq-kin-1" to UserPracticeState(isRight = true, state = QuestionState.ANSWERED)),
        )
        books.submitSession(BookPracticeSession("bk-kin", "exercises", state))
        val resumed = books.getSession("bk-kin", "exercises")!!
        assertEquals("bq-kin-2", resumed.state.lastQuestionId)
        assertTrue(resumed.state.userState.getValue("bq-kin-1").isRight)
    }
}
