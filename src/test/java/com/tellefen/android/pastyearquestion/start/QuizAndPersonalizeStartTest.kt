package com.tellefen.android.pastyearquestion.start

import app.request.SubmitQuizRequest
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/** P19, P20 and P7 from the start: Asha signed in, each job opened from its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class QuizAndPersonalizeStartTest {

    /** P19: a live quiz's prepare sheet starts the attempt: its questions, its clock, kept on the device. */
    @Test
    fun liveQuizIsPreparedAndStarted() {
        val home = PyqStart.open("tellefen://past-questions/quiz/prepare/quiz-kinematics-live")
        AppStart.waitFor(home, "Start Quiz")
        AppStart.capture("quiz-prepare", home)
        AppStart.click(home, "Start Quiz")
        AppStart.waitFor(home, "Kinematics sprint")
        AppStart.capture("quiz", home)
        assertEquals("pyq/quiz/{id}", AppStart.route(home))
        // One tab a question (three), under a clock counting down from the quiz's 6 minutes.
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), listOf("1", "2", "3").all { it in texts } && texts.any { Regex("0[56]:[0-5][0-9]").matches(it) })
        val attempt = runBlocking { PYQQuizSessionDatabase.getInstance().quizSessionDao().getSession("quiz-kinematics-live") }!!
        assertEquals(360_000L, attempt.maxTime)
    }

    /** P20: a submitted quiz's analysis, opened from its link, shows the attempt the server scored. */
    @Test
    fun quizAnalysisShowsTheAttempt() {
        PyqStart.signIn()
        runBlocking { PastQuestionService.Quiz.submitQuiz(SubmitQuizRequest("quiz-chemistry-live", emptyMap())) }
        val home = AppStart.open("tellefen://past-questions/quiz/analysis/quiz-chemistry-live")
        AppStart.waitFor(home, "Physical chemistry check")
        AppStart.capture("quiz-analysis", home)
        // Nothing answered: the three questions left, no marks of twelve.
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), "Left 3" in texts && "0.0/12.00" in texts && "Attempted" in texts)
    }

    /** P7: the personalised test's chapters step, all chosen, leads on to its papers step. */
    @Test
    fun personalisedTestStepsFromChaptersToPapers() {
        val home = PyqStart.open("tellefen://past-questions/personalized-subject-test-chapters?country=in&examGroup=engineering&exam=jee-main&subject=physics")
        AppStart.waitFor(home, "Kinematics")
        assertTrue(listOf("Mechanics", "Laws of Motion", "Electricity and Magnetism", "Current Electricity").all { it in AppStart.texts(home) })
        AppStart.click(home, "SELECT ALL")
        AppStart.idle(1_000)
        AppStart.click(home, "CHOOSE PAPERS")
        AppStart.waitFor(home, "Choose Papers")
        AppStart.capture("personalize-papers", home)
        assertEquals("past-question-personalized-subject-test-papers", AppStart.route(home))
    }
}
