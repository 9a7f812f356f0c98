package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.google.android.material.tabs.TabLayout
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.ui.PyqScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P2-P4: browse a chapter's questions and tabs, a chapter's topics, the exam's year papers. */
@RunWith(RobolectricTestRunner::class)
class PyqBrowseTest {

    /** P1: the PYQ home of an exam shows its subjects and papers, and mock tests only when the exam has some. */
    @Test
    fun pyqHomeShowsMockTestsOnlyWhenTheExamHasThem() {
        val screen = PyqScreen()
        fun tabsOf(country: String, examGroup: String, exam: String): List<String> {
            val fragment = SubjectsAndPapersFragment().apply {
                arguments = bundleOf("country" to country, "examGroup" to examGroup, "exam" to exam)
            }
            screen.nav.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, exam).commitNow()
            screen.await { fragment.subjectsViewModel.value.uiState.value.state.let { it == ViewState.SUCCESS || it == ViewState.ERROR } }
            screen.await { true }
            val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)
            return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        }
        assertEquals(listOf("Subjects", "Papers"), tabsOf("in", "engineering", "jee-main"))
        assertEquals(listOf("Subjects", "Papers", "Mock Tests"), tabsOf("india", "ssc", "ssc-cgl"))
    }

    /** P2: the chapter screen shows the tabs the chapter has: all questions, topics, buckets, more. */
    @Test
    fun chapterScreenShowsItsTabs() {
        val screen = PyqScreen()
        val fragment = ChapterFragment().apply { arguments = bundleOf("id" to "kinematics") }
        screen.nav.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = { fragment.requireView().findViewById<TabLayout>(R.id.tabs) }
        screen.await { tabs().tabCount == 4 }
        assertEquals(
            listOf("All Questions", "Topic Wise", "Buckets", "More"),
            (0 until 4).map { tabs().getTabAt(it)!!.text.toString() },
        )
    }

    /** P2: questions come grouped by year, oldest first, numbered across the groups. */
    @Test
    fun chapterQuestionsAreGroupedByYear() {
        PyqScreen()
        val model = ChapterFragment.ChapterViewModel()
        runBlocking { model.resource.load(this, bundleOf("id" to "kinematics")).join() }
        val data = model.resource.state.value.data!!
        assertEquals(listOf("2023" to 3, "2024" to 2), data.questions.map { it.title to it.questions.size })
        assertEquals((0..4).toList(), data.questions.flatMap { group -> group.questions.map { it.userState.position } })
        assertEquals(data.chapter.title, "Kinematics")
    }

    /** A chapter the catalogue does not hold is an error, not an empty screen. */
    @Test
    fun unknownChapterIsAnError() {
        PyqScreen()
        val model = ChapterFragment.ChapterViewModel()
        runBlocking { model.resource.load(this, bundleOf("id" to "no-such-chapter")).join() }
        assertEquals(ViewState.ERROR, model.resource.state.value.state)
    }

    /** P2: practice of the loaded chapter opens the practice choice by its deep link. */
    @Test
    fun practiseAChapterOpensThePracticeLink() {
        val screen = PyqScreen()
        val controller = screen.nav.navController
        controller.graph = controller.createGraph(startDestination = "all") {
            fragment<ChapterFragment.AllQuestionsFragment>("all")
            fragment<Fragment>("practice/{id}?title={title}") { deepLink("tellefen://past-questions/take-practice/{id}?title={title}") }
        }
        screen.await { screen.nav.childFragmentManager.primaryNavigationFragment is ChapterFragment.AllQuestionsFragment }
        val all = screen.nav.childFragmentManager.primaryNavigationFragment as ChapterFragment.AllQuestionsFragment
        val model = ChapterFragment.ChapterViewModel()
        runBlocking { model.resource.load(this, bundleOf("id" to "kinematics")).join() }
        all.startPractice(model.resource.state.value.data!!.chapter)
        screen.await { screen.route == "practice/{id}?title={title}" }
        val args = controller.currentBackStackEntry!!.arguments!!
        assertEquals("kinematics" to "Kinematics", args.getString("id") to args.getString("title"))
    }

    /** P4: a chapter's topics load with the user's practice statistics keyed by topic. */
    @Test
    fun chapterTopicsWithTheirStatistics() {
        PyqScreen()
        val topics = com.tellefen.android.metadata.ui.common.ChapterTopicsFragment.TopicsViewModel()
        runBlocking { topics.topics.load(this, bundleOf("id" to "kinematics")).join() }
        val ids = topics.topics.stateFlow.value.data!!.map { it.id }
        assertEquals(3, ids.size)
        val statistics = ChapterTopicsFragment.ChapterTopicsViewModel()
        runBlocking { statistics.statistics.load(this, bundleOf("ids" to ids.toTypedArray())).join() }
        assertEquals(ViewState.SUCCESS, statistics.statistics.stateFlow.value.state)
        assertTrue(statistics.statistics.stateFlow.value.data!!.values.all { it.attempted == 0 })
    }

    /** P3: the exam's papers, grouped by year, each with at least one language. */
    @Test
    fun papersAreGroupedByYear() {
        val screen = PyqScreen()
        val model = PapersFragment.PapersViewModel()
        model.loadPapers("in", "engineering", "jee-main")
        screen.await { model.papersState.value?.state == ViewState.SUCCESS }
        val papers = model.papersState.value!!.data!!
        assertEquals(setOf("2024", "2023"), papers.keys)
        assertTrue(papers.values.flatten().all { it.exam == "jee-main" && !it.languages.isNullOrEmpty() })
    }

    /**
     * P5/P6 start: the prepare screen's questions go to the test or practice screen in the chosen
     * order (newest year first here), numbered across the session, with the session stored as a test.
     */
    @Test
    fun preparedQuestionsFollowTheChosenOrder() {
        val screen = PyqScreen()
        val model = PrepareTestOrPracticeFragment.ViewModel()
        model.loadQuestions("kinematics", false, false)
        screen.await { model.states().value?.state == ViewState.SUCCESS }
        model.isTest = true
        model.questionOrder().value = "1"
        model.prepareQuestions("all", true)
        val questions = repository.QuestionRepository.groups.single().questions
        assertEquals(questions.map { it.year }.sortedDescending(), questions.map { it.year })
        assertEquals((0 until questions.size).toList(), questions.map { it.userState.position })
        val stored = preferences.PreferencesProvider.get("pq-mng-v1").getString("ls", null)!!
        assertTrue(api.ApiClient.gson.fromJson(stored, com.tellefen.android.pastyearquestion.models.PastYearQuestionSession::class.java).isTest)
    }
}
