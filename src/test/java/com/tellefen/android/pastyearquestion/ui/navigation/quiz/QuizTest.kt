package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.paging.PagingSource
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.PyqScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * P19 and P20 against the replacement backend: a live quiz is opened (its attempt stored), answered,
 * saved and submitted through the quiz screen's view model, and the server's result is what the
 * analysis reads; a quiz is taken once, and one not live yet cannot be opened.
 */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private lateinit var screen: PyqScreen

    @Before
    fun signIn() {
        screen = PyqScreen()
    }

    /** The option index the served data marks right for [question] (answers are hidden in quizzes). */
    private fun rightIndex(question: PastYearQuestion): Int {
        val data = StubServer.data("pyq/questions.json").asJsonArray.map { it.asJsonObject }
            .first { it["questionId"].asString == question.questionId }["question"].asJsonObject["en"].asJsonObject
        val right = data["correctOptions"].asJsonArray.first().asString
        return data["options"].asJsonArray.indexOfFirst { it.asJsonObject["identifier"].asString == right }
    }

    private fun answer(question: PastYearQuestion, index: Int) = question.userState.apply {
        state = QuestionState.ANSWERED
        selectedIndex = mutableListOf(index)
        timeSpent = 1000
    }

    private fun submit(viewModel: QuizFragment.ViewModel): ServiceException? = runBlocking {
        var result: ServiceException? = null
        SubmitQuizCoroutine(viewModel) { result = it }()
        result
    }

    @Test
    fun quizIsAttemptedSubmittedAndScored() {
        val viewModel = QuizFragment.ViewModel()
        runBlocking { viewModel.loadData("quiz-kinematics-live") }
        assertEquals(ViewState.SUCCESS, viewModel.elapsedState.value.state)
        assertEquals(3, viewModel.questions.size)
        // The attempt is stored, so the quiz resumes where it was left.
        assertNotNull(runBlocking { PYQQuizSessionDatabase.getInstance().quizSessionDao().getSession("quiz-kinematics-live") })

        // Two of the choice questions: the first answered right, the second wrong.
        val (first, second) = viewModel.questions.filter { !it.getQuestion("en").options.isNullOrEmpty() }
        answer(first, rightIndex(first))
        answer(second, (rightIndex(second) + 1) % 4)
        runBlocking { viewModel.saveSessionState() }
        assertEquals(setOf(first.questionId, second.questionId), viewModel.session.userStates.keys)
        assertEquals(null, submit(viewModel))

        // P20: the analysis reads the server's figures of the submitted answers.
        val result = runBlocking { PastQuestionService.QuestionFetcher.fetchBookmarks("quiz-kinematics-live") }!!
        assertEquals(listOf(1, 1, 1), with(result.performance) { listOf(correct, wrong, unAttempt) })
        assertEquals(4.0 - 1.0, result.performance.positiveMarks - result.performance.negativeMarks, 0.0)
        // The quiz home's attempted list shows it.
        val page = runBlocking {
            QuizListPagingSource(MutableStateFlow("daily")).load(PagingSource.LoadParams.Refresh(null, 20, false))
        } as PagingSource.LoadResult.Page
        assertEquals(listOf("quiz-kinematics-live"), page.data.map { it.quizId })
    }

    @Test
    fun quizIsSubmittedOnce() {
        val viewModel = QuizFragment.ViewModel()
        runBlocking { viewModel.loadData("quiz-chemistry-live") }
        assertEquals(null, submit(viewModel))
        assertTrue(submit(viewModel) is ServiceException)
    }

    @Test
    fun upcomingQuizCannotBeOpened() {
        val viewModel = QuizFragment.ViewModel()
        runBlocking { viewModel.loadData("quiz-maths-upcoming") }
        assertEquals(ViewState.ERROR, viewModel.elapsedState.value.state)
    }
}
