package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import com.tellefen.android.pastyearquestion.ui.PyqScreen
import config.ExamConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * P8 against the replacement backend: the exam's subjects are offered, each chosen subject goes
 * through chapters, papers and question types, and the test's questions come back grouped under
 * "Subject: chapter"; the time limit follows the chosen types, at most 180 minutes.
 */
@RunWith(RobolectricTestRunner::class)
class MultipleSubjectsTest {
    private lateinit var screen: PyqScreen

    @Before
    fun signIn() {
        screen = PyqScreen()
        ExamConfig.examGroup = "engineering"
        ExamConfig.exam = "jee-main"
    }

    @Test
    fun multiSubjectTestIsBuiltFromEachSubjectsChoices() {
        val viewModel = MultipleSubjectsFragment.ViewModel()
        runBlocking { LoadSubjectsCoroutine(viewModel)() }
        val subjects = viewModel.uiState.value.data!!.subjects
        assertTrue(subjects.size >= 2)
        viewModel.subjects.value = subjects
        screen.await { viewModel.selectedSubjects.size == subjects.size }
        val chosen = subjects.take(2)
        viewModel.subjectKeys.value = chosen.toSet()

        chosen.forEach { subject ->
            val model = viewModel.selectedSubjects[subject]!!
            model.loadChapters("in", "engineering", "jee-main", subject.id, false)
            screen.await { model.chaptersState.value?.state == ViewState.SUCCESS }
            model.selectedChapters.value = model.chaptersState.value!!.data!!.flatMap { it.chapters.orEmpty() }.toSet()
            model.loadPapers(false)
            screen.await { model.papersState.value?.state == ViewState.SUCCESS }
            model.selectedPapers.value = model.papersState.value!!.data!!.flatMap { it.papers.orEmpty() }.toSet()
            model.loadQuestionTypes(false)
            screen.await { model.questionTypesState.value?.state == ViewState.SUCCESS }
            model.selectedQuestionTypes.value = model.questionTypesState.value!!.data!!.toSet()
            // The page of questions asked: all of the chosen types, from the first.
            model.papersStamp = model.getSelectedQuestionTypes().sumOf { it.count }
        }
        runBlocking { viewModel.getQuestions() }
        screen.await { viewModel.questions.value?.state == ViewState.SUCCESS }
        val titles = viewModel.questions.value!!.data!!.map { it.title.substringBefore(":") }.toSet()
        assertEquals(chosen.map { it.title }.toSet(), titles)
    }

    @Test
    fun timeLimitFollowsTheChosenTypesUpTo180Minutes() {
        val viewModel = MultipleSubjectsFragment.ViewModel()
        val subjects = runBlocking { LoadSubjectsCoroutine(viewModel)(); viewModel.uiState.value.data!!.subjects }
        viewModel.subjects.value = subjects.take(1)
        screen.await { viewModel.selectedSubjects.isNotEmpty() }
        val model = viewModel.selectedSubjects.values.first()

        fun typeOf(minutes: Long) = PersonalizedQuestionType().apply {
            id = "mcq-$minutes"; title = "MCQ"; count = 1; timeAllotted = TimeUnit.MINUTES.toMillis(minutes)
        }
        model.selectedQuestionTypes.value = setOf(typeOf(40), typeOf(50))
        viewModel.progress.value = 3
        screen.await { viewModel.timeLimit.longValue == 90L }

        viewModel.progress.value = 2
        screen.await { model.selectedQuestionTypes.value.isEmpty() }
        model.selectedQuestionTypes.value = setOf(typeOf(150), typeOf(100))
        viewModel.progress.value = 3
        screen.await { viewModel.timeLimit.longValue == 180L }
    }
}
