/*
 * Exercises the test-series calls, view models and history paging source against the backend from
 * Backend.start, with no screen shown. Each test signs in its own user through signIn, then syncs
 * sessions, submits them and checks the analyses, stored state or refusals that come back;
 * refusals are read as ServiceException codes through serviceError. Two tests drive TestViewModel
 * through the session it keeps in its preferences.
 */
package com.tellefen.android.tests

import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.tests.impl.GetTestAnalysis
import com.tellefen.android.tests.impl.GetTestById
import com.tellefen.android.tests.impl.GetTestSessionByIdCoroutine
import androidx.paging.PagingSource
import com.tellefen.android.tests.models.TestAnalysisSummary
import com.tellefen.android.tests.paging.TestHistoryRemoteSource
import model.UserData
import session.SessionHolder
import com.tellefen.android.tests.impl.deleteAnalysisById
import com.tellefen.android.tests.impl.getAnalysisById
import com.tellefen.android.tests.impl.getExamTests
import com.tellefen.android.tests.impl.submitTest
import com.tellefen.android.tests.impl.syncSession
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.models.getPerformance
import com.tellefen.android.tests.models.getPreviewGroups
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import androidx.core.os.bundleOf
import com.tellefen.android.tests.ui.viewmodels.saveTestState
import com.tellefen.android.tests.ui.viewmodels.submitTest
import android.os.Looper
import json.toJson
import org.robolectric.Shadows.shadowOf
import uistate.isSuccess
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.tellefen.android.core.ui.UiState
import startup.AppInitializer
import testsupport.Backend

/** The online test series (X1-X5) through the app's test-series calls, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class TestSeriesTest {
    /**
     * Its state is changed directly: signIn adds sessions and tests add paid users, which the next
     * call then sees.
     */
    private val server = Backend.start()

    /** Analytics as sent: the names of the events logged. */
    @Implements(FirebaseAnalytics::class)
    class Analytics {
        // Kept in a companion, so the list is shared by every test and never cleared here; the
        // assertion on it checks containment only.
        companion object { val events = mutableListOf<String>() }
        // Replaces logEvent only in tests that list this class among their Config shadows; it
        // keeps the event name and drops the params.
        @Implementation fun logEvent(name: String, params: Bundle?) { events += name }
    }

    @Before
    fun setUp() {
        AppInitializer.initialize(ApplicationProvider.getApplicationContext())
    }

    /** Signs [user] in on the server and has the shared client send its session token. */
    private fun signIn(user: String) {
        // For "x-analyst" the token is "token-x-analyst", stored against that user in the server's
        // sessions so the bearer header below names them.
        val token = "token-$user"
        server.state.sessions[token] = user
        // Replaces the interceptor an earlier signIn set, so only the latest user's token is sent.
        ApiClient.authInterceptor = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        ApiClient.rebuildClient()
    }

    /**
     * Runs the suspend block to completion and returns the ServiceException it throws; any other
     * exception passes through, and a block that returns normally fails the test.
     */
    private fun serviceError(block: suspend () -> Unit): ServiceException {
        try {
            runBlocking { block() }
        } catch (e: ServiceException) {
            return e
        }
        fail("no ServiceException")
        // Kotlin sees fail as returning normally, so this throw ends the function with its
        // non-null result type.
        throw AssertionError()
    }

    /**
     * An ANSWERED state: options enter selectedIndex in the order given, input defaults to the
     * empty string and time to 30; answer(input = "60") has no option and input "60".
     */
    private fun answer(vararg options: Int, input: String? = "", time: Long = 30) = TestQuestion.UserState().apply {
        state = QuestionState.ANSWERED
        options.forEach { selectedIndex.add(it) }
        this.input = input
        timeSpent = time
    }

    /**
     * Every session carries timeSpent 240 and language "hi", read back by the resume tests;
     * lastQuestionId is the map's last key in iteration order, null when it is empty.
     */
    private fun session(testId: String, state: Map<String, TestQuestion.UserState>, outOfSyllabus: Boolean = false) =
        TestSession(
            testId = testId, timeSpent = 240, languagePreference = "hi", lastQuestionId = state.keys.lastOrNull(),
            state = state.toMutableMap(),
            metadata = TestSession.Metadata(options = TestInfo.Options(outOfSyllabus)),
        )

    @Test
    fun browsesTheExamsTestSeries() = runBlocking {
        val sections = getExamTests("india", "ssc", "ssc-cgl")
        assertEquals(listOf("Full-length mock tests", "Sectional tests"), sections.map { it.title })
        val tests = sections.flatMap { s -> s.groups.flatMap { it.tests } }.associateBy { it.testId }
        assertFalse(tests.getValue("cgl-mock-1").isPremium)
        assertTrue(tests.getValue("cgl-mock-2").isPremium)
        assertEquals(5, tests.getValue("cgl-mock-1").totalQuestions)
        assertTrue(getExamTests("india", "ssc", "no-such-exam").isEmpty())
    }

    @Test
    fun premiumTestNeedsAPass() {
        signIn("x-free-user")
        // A free user gets the same code from loading the test, loading its session and syncing
        // one.
        assertEquals("not-subscribed", serviceError { GetTestById("cgl-mock-2", false)() }.code)
        assertEquals("not-subscribed", serviceError { GetTestSessionByIdCoroutine("cgl-mock-2")() }.code)
        assertEquals("not-subscribed", serviceError { syncSession(session("cgl-mock-2", emptyMap())) }.code)

        // The same token is let through on the next call, without signing in again.
        server.state.paidUsers += "x-free-user"
        val test = runBlocking { GetTestById("cgl-mock-2", false)() }
        assertEquals(listOf(2, 3), test.sections.map { it.questions.size })
        // Two of the three English questions may be answered.
        val (q3, q4, q5) = test.sections[1].questions
        val answered = mapOf(q3.questionId to answer(1), q4.questionId to answer(1))
        // q3 and q4 use up the two: q5 is refused, q4, already counted, stays answerable, and
        // dropping q4's answer frees q5.
        assertFalse(test.hasAttemptsRemaining(q5, answered))
        assertTrue(test.hasAttemptsRemaining(q4, answered))
        assertTrue(test.hasAttemptsRemaining(q5, answered - q4.questionId))
    }

    @Test
    fun resumesASavedSessionWithTheChosenSyllabus() = runBlocking {
        signIn("x-resumer")
        assertNull(GetTestSessionByIdCoroutine("cgl-mock-1")())
        assertEquals(5, GetTestById("cgl-mock-1", false)().sections.sumOf { it.questions.size })
        // The flag brings in the out-of-syllabus questions: 5 without it, 6 with it.
        val withOutOfSyllabus = GetTestById("cgl-mock-1", true)()
        assertEquals(6, withOutOfSyllabus.totalQuestions)
        assertEquals(setOf("en", "hi"), withOutOfSyllabus.sections[0].questions[0].languages)

        syncSession(session("cgl-mock-1", mapOf("cgl1-q1" to answer(2), "cgl1-q5" to answer(input = "60"))))
        // The resumed session carries back what session and answer set: 240, "hi", option 2 for
        // cgl1-q1 and the typed "60" for cgl1-q5.
        val resumed = GetTestSessionByIdCoroutine("cgl-mock-1")()!!
        assertEquals(240L, resumed.timeSpent)
        assertEquals("hi", resumed.languagePreference)
        assertEquals(listOf(2), resumed.state.getValue("cgl1-q1").selectedIndex)
        assertEquals("60", resumed.state.getValue("cgl1-q5").input)
    }

    @Test
    fun analysisScoresTheSubmittedAnswers() = runBlocking {
        signIn("x-analyst")
        assertEquals("tests/no-session", serviceError { submitTest("cgl-mock-1") }.code)
        // q1 right (odd one out is 9), q2 wrong, q4 right, q5 right (60 km/h), q3 left.
        syncSession(session("cgl-mock-1", mapOf(
            "cgl1-q1" to answer(2), "cgl1-q2" to answer(1), "cgl1-q4" to answer(1), "cgl1-q5" to answer(input = "60"),
        )))
        val analysisId = submitTest("cgl-mock-1").analysisId
        // Submitting consumes the saved session.
        assertNull(GetTestSessionByIdCoroutine("cgl-mock-1")())

        // The analysis screen's view model loads it by id and numbers the questions per section.
        val viewModel = TestAnalysisViewModel()
        // join waits for the load launched in this runBlocking scope, so the state flow already
        // holds the analysis.
        viewModel.analysisLoader.launchLoad(this, bundleOf("id" to analysisId)).join()
        val analysis = viewModel.analysisLoader.stateFlow.value.data!!
        assertEquals(listOf(0, 1, 2), analysis.test.sections[0].questions.map { it.orderCount })
        with(analysis.performance) {
            assertEquals(3, correct)
            assertEquals(1, wrong)
            assertEquals(1, none)
            assertEquals(6.0, marks, 1e-9)
            assertEquals(0.5, negMarks, 1e-9)
            assertEquals(10.0, maxMarks, 1e-9)
            // Accuracy 75.0 matches 3 correct of 4 attempted, as reasoning's 50.0 matches 1 of 2.
            assertEquals(75.0, accuracy, 1e-9)
        }
        val (reasoning, quant) = analysis.test.sections
        with(reasoning.getPerformance(analysis.state)) {
            assertEquals(1, correct); assertEquals(1, wrong); assertEquals(1, none); assertEquals(50.0, accuracy, 1e-9)
        }
        with(quant.getPerformance(analysis.state)) {
            assertEquals(2, correct); assertEquals(0, wrong); assertEquals(4.0, marks, 1e-9)
        }
        val groups = reasoning.questions.getPreviewGroups(analysis.state)
        assertEquals(listOf("Correct (1)", "Wrong (1)", "Not Attempted (1)"), groups.keys.toList())
        viewModel.publishAnalysis(groups)
        // allQuestions follows the groups' order: q1 correct, q2 wrong, q3 not attempted.
        assertEquals(listOf("cgl1-q1", "cgl1-q2", "cgl1-q3"), viewModel.allQuestions.map { it.questionId })
    }

    /** X4: an optional range takes its surplus off the maximums from its own questions. */
    @Test
    fun anOptionalRangeTakesItsSurplusFromItsOwnQuestions() = runBlocking {
        // The range reads as indexes 0 to 2, o1 to o3 at 2 marks each, of which at most 2 count,
        // beside q4 at 4 marks.
        val section = ApiClient.gson.fromJson("""{"optional": [{"start": 0, "end": 2, "max": 2}], "questions": [{"questionId": "o1", "marks": 2.0},
            {"questionId": "o2", "marks": 2.0}, {"questionId": "o3", "marks": 2.0}, {"questionId": "q4", "marks": 4.0}]}""", TestStructure.TestSection::class.java)
        with(section.getPerformance(emptyMap())) {
            // One surplus question of the range drops out: 4 questions less 1 give 3, and 10 marks
            // less 2 of its own give 8.
            assertEquals(3, totalQuestions)
            assertEquals(8.0, maxMarks, 1e-9)
        }
    }

    @Test
    fun listsAndDeletesPastAttempts() = runBlocking {
        signIn("x-historian")
        server.state.paidUsers += "x-historian"
        syncSession(session("cgl-quant-1", mapOf("cq1-q3" to answer(0, 2))))
        val deletable = submitTest("cgl-quant-1").analysisId
        syncSession(session("cgl-mock-2", mapOf("cgl2-q1" to answer(1))))
        val kept = submitTest("cgl-mock-2").analysisId
        // cgl-mock-2 allows one attempt only.
        syncSession(session("cgl-mock-2", emptyMap()))
        assertEquals("tests/max-attempts", serviceError { submitTest("cgl-mock-2") }.code)

        // The history list pages through the attempts of the signed-in user only.
        val history = TestHistoryRemoteSource()
        // Refresh with no key and a load size of 20, enough for both attempts on one page, so
        // nextKey is null.
        val firstPage = PagingSource.LoadParams.Refresh<String>(null, 20, false)
        // With no user held the page is empty; with the user's id it lists their attempts, the
        // later one first.
        SessionHolder.user = null
        assertTrue((history.load(firstPage) as PagingSource.LoadResult.Page).data.isEmpty())
        SessionHolder.user = UserData(id = "x-historian")
        val page = history.load(firstPage) as PagingSource.LoadResult.Page
        assertEquals(listOf(kept, deletable), page.data.map { (it as TestAnalysisSummary).analysisId })
        assertNull(page.nextKey)

        // The cgl-mock-2 attempt may not be deleted; the cgl-quant-1 one is, leaving only
        // cgl-mock-2 with an analysis.
        assertEquals("tests/analysis-not-deletable", serviceError { deleteAnalysisById(kept) }.code)
        deleteAnalysisById(deletable)
        assertTrue(GetTestAnalysis("cgl-quant-1")().isEmpty())
        assertEquals(1, GetTestAnalysis("cgl-mock-2")().size)
    }

    @Test
    fun testScreenResumesTheStoredSessionAndSubmitsIt() {
        signIn("x-taker")
        val test = runBlocking { GetTestById("cgl-quant-1", false)() }
        // What the prepare step stores before the test screen opens.
        saveTestState(test)
        // commit writes the session synchronously, before loadTest reads it.
        TestViewModel.getPrefs().edit().putString("_session", session("cgl-quant-1", mapOf("cq1-q1" to answer(1))).toJson()).commit()

        val viewModel = TestViewModel()
        viewModel.loadTest()
        // Idles the main looper and sleeps 20 ms, up to 50 times, about one second, waiting for
        // the load to succeed.
        repeat(50) {
            if (!viewModel.questionState.value.isSuccess()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        assertTrue(viewModel.questionState.value.isSuccess())
        assertEquals(3, viewModel.questionPositions.size)
        assertEquals(240L, viewModel.elapsedSecondsFlow.value)
        assertEquals("hi", viewModel.languageFlow.value)

        viewModel.getSession().state["cq1-q2"] = answer(input = "200")
        var analysisId: String? = null
        // The success callback keeps the analysis id; the error callback fails the test with its
        // message.
        runBlocking { submitTest(viewModel, { analysisId = it }, { fail(it) }) }
        assertNull(TestViewModel.loadSession())
        val analysis = runBlocking { getAnalysisById(analysisId!!) }
        assertEquals(2, analysis.performance.correct)
        assertEquals(1, analysis.performance.none)
    }

    @Test
    @Config(shadows = [Analytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
    fun aRefusedSubmitIsReported() {
        signIn("x-reporter")
        assertEquals("tests/no-session", serviceError { submitTest("cgl-mock-1") }.code)
        assertTrue("http_error" in Analytics.events)
    }

    @Test
    fun aSecondPauseSavesTheLatestAnswers() {
        signIn("x-pauser")
        val viewModel = TestViewModel()
        viewModel.startSession(session("cgl-quant-1", emptyMap()))
        // Set to success directly, skipping loadTest, so saving has a loaded test.
        viewModel.questionState.value = UiState.success(runBlocking { GetTestById("cgl-quant-1", false)() })
        viewModel.saveSessionState()
        viewModel.getSession().state["cq1-q1"] = answer(1)
        viewModel.saveSessionState()
        // Only the second save's answer is found: each save replaces the stored session.
        assertEquals(setOf("cq1-q1"), TestViewModel.loadSession()!!.state.keys)
    }
}
