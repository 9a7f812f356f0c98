package com.tellefen.android.tests

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.tests.impl.GetTestById
import com.tellefen.android.tests.impl.syncSession
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.ui.navigation.PrepareTestFragment
import com.tellefen.android.tests.ui.navigation.questions
import com.tellefen.android.tests.ui.navigation.test.QuestionFragment
import com.tellefen.android.tests.ui.navigation.test.TestNavigationViewModel
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.tellefen.android.tests.ui.viewmodels.saveTestState
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import json.toJson
import org.robolectric.Shadows.shadowOf
import uistate.isSuccess
import kotlin.concurrent.thread
import com.tellefen.android.tools.StudySession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend

/** X2 and X3 through the screens' own parts: the prepare screen's loader and the question page's bridge. */
@RunWith(RobolectricTestRunner::class)
class TestScreensTest {
    private lateinit var user: String

    @Before
    fun setUp() {
        user = StudySession.signIn()
    }

    private fun prepare(testId: String) = PrepareTestFragment.ViewModel().also { viewModel ->
        runBlocking { viewModel.test.launchLoad(this, bundleOf("id" to testId)).join() }
    }

    @Test
    fun prepareScreenOffersToResumeASavedSessionAndRefusesAPremiumTestWithoutAPass() {
        val fresh = prepare("cgl-mock-1")
        assertTrue(fresh.hasSession.value)
        assertFalse(fresh.resumeRequested.value)
        assertEquals(5, fresh.test.stateFlow.value.data!!.questions.size)

        val answered = TestQuestion.UserState().apply { state = QuestionState.ATTEMPTED; selectedIndex.add(2) }
        runBlocking { syncSession(TestSession(testId = "cgl-mock-1", state = mutableMapOf("cgl1-q1" to answered))) }
        val saved = prepare("cgl-mock-1")
        assertTrue(saved.resumeRequested.value)
        assertEquals(listOf(2), saved.session.state.getValue("cgl1-q1").selectedIndex)

        val premium = prepare("cgl-mock-2")
        assertEquals("not-subscribed", (premium.test.stateFlow.value.error as ServiceException).code)
        Backend.start().state.paidUsers += user
        assertEquals(5, prepare("cgl-mock-2").test.stateFlow.value.data!!.questions.size)
    }

    @Test
    fun questionPageRecordsChoicesAndTypedAnswers() {
        val test = runBlocking { GetTestById("cgl-mock-1", false)() }
        val question = test.sections[0].questions[0]
        val state = TestQuestion.UserState()
        val bridge = QuestionFragment.QuestionBridge(
            Fragment(), test, mapOf(question.questionId to state), state, question, "en", preview = true,
        )
        // A single-choice question keeps one option; picking it again clears the attempt.
        bridge.selectOption("b")
        bridge.selectOption("c")
        assertEquals(listOf(2), state.selectedIndex)
        assertEquals(QuestionState.ATTEMPTED, state.state)
        assertEquals("[\"c\"]", bridge.getSelectedOptions())
        bridge.selectOption("c")
        assertEquals(QuestionState.SEEN, state.state)
        bridge.selectOption("no-such-option")
        assertTrue(state.selectedIndex.isEmpty())

        // Blank input is no answer; anything else is.
        bridge.setEnteredValue("  ")
        assertEquals(QuestionState.SEEN, state.state)
        bridge.setEnteredValue(" 4 2")
        assertEquals(QuestionState.ATTEMPTED, state.state)
        assertEquals(" 4 2", bridge.getEnteredValue())
    }

    @Test
    fun questionPaletteCountsEachSectionsStates() {
        val test = runBlocking { GetTestById("cgl-mock-1", false)() }
        saveTestState(test)
        fun state(of: QuestionState) = TestQuestion.UserState().apply { state = of }
        val session = TestSession(
            testId = "cgl-mock-1",
            state = mutableMapOf("cgl1-q1" to state(QuestionState.ATTEMPTED), "cgl1-q2" to state(QuestionState.MARKED), "cgl1-q4" to state(QuestionState.SEEN)),
        )
        TestViewModel.getPrefs().edit().putString("_session", session.toJson()).commit()
        val testViewModel = TestViewModel()
        testViewModel.loadTest()
        repeat(50) { if (!testViewModel.questionState.value.isSuccess()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        val palette = TestNavigationViewModel().apply { this.testViewModel = testViewModel }
        val done = CountDownLatch(1)
        thread { runBlocking { palette.refresh(true) }; done.countDown() }
        while (!done.await(20, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()

        val (reasoning, quant) = palette.groupsState.value
        assertEquals(listOf("01", "01", "01", "00"), listOf(reasoning.attempted.value, reasoning.marked.value, reasoning.none.value, reasoning.seen.value))
        assertEquals(listOf("01", "01"), listOf(quant.seen.value, quant.none.value))
        assertEquals(listOf("1", "2", "3"), reasoning.questions.value.map { it.position })
        assertTrue(reasoning.isExpanded.value)
        assertFalse(quant.isExpanded.value)
    }
}
