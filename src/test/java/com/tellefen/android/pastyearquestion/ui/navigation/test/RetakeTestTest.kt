package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.PyqScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * P11 against the replacement backend: a finished test is retaken through the retake screen's
 * view model, with the questions its filter keeps and the name and time chosen; an unknown test
 * cannot be retaken.
 */
@RunWith(RobolectricTestRunner::class)
class RetakeTestTest {
    private lateinit var screen: PyqScreen

    @Before
    fun signIn() {
        screen = PyqScreen()
    }

    /** A kinematics test saved with its first question right, the second wrong, the rest left. */
    private fun finishedTest(): PastYearQuestionTest = runBlocking {
        val groups = PastQuestionService.instance.fetchFilteredPapers("kinematics", topicWise = false, chapterWise = false, userStats = false)
        val questions = groups.flatMap { it.questions }
        questions.first { it.questionId == "pq-kin-1" }.userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(1) }
        questions.first { it.questionId == "pq-kin-2" }.userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(0) }
        val session = PastYearQuestionSession(title = "Kinematics", isTest = true, exam = "jee-main", maxTime = 600)
        BookmarkQuestionSafeCalls.saveBookmark(PastYearQuestionTest.create(groups, session), true)
    }

    private fun retake(testId: String, mode: String): RetakeTestFragment.RetakeViewModel {
        val viewModel = RetakeTestFragment.RetakeViewModel()
        viewModel.testDetails.launchLoad(
            viewModel.viewModelScope,
            bundleOf("testId" to testId, "mode" to mode, "title" to "Second go", "time" to 30L)
        )
        screen.await { viewModel.testDetails.state.value.state.let { it == ViewState.SUCCESS || it == ViewState.ERROR } }
        return viewModel
    }

    @Test
    fun retakeKeepsTheQuestionsOfItsFilter() {
        val saved = finishedTest()
        val total = saved.userState.size
        val wrongOrLeft = retake(saved.testId, "wrong_unattempted")
        assertEquals(ViewState.SUCCESS, wrongOrLeft.testDetails.state.value.state)
        assertEquals(total - 1, wrongOrLeft.testDetails.state.value.data!!.groups.sumOf { it.questions.size })
        // The session to start carries the chosen name and time.
        assertEquals("Second go", wrongOrLeft.test!!.title)
        assertEquals(30 * 60 * 1000L, wrongOrLeft.test!!.maxTime)

        val left = retake(saved.testId, "unattempted")
        assertEquals(total - 2, left.testDetails.state.value.data!!.groups.sumOf { it.questions.size })
    }

    @Test
    fun unknownTestCannotBeRetaken() {
        assertEquals(ViewState.ERROR, retake("no-such-test", "full").testDetails.state.value.state)
    }
}
