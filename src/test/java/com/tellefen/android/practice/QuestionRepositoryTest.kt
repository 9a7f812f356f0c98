package com.tellefen.android.practice

import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.tellefen.android.practice.ui.navigation.ChaptersFragment
import com.tellefen.android.design.views.HtmlWebView
import com.tellefen.android.practice.ui.navigation.PracticeFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend

/** R1: a chapter's concept questions, shown in the language chosen when a question has it. */
@RunWith(RobolectricTestRunner::class)
class QuestionRepositoryTest {
    @Before
    fun setUp() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
    }

    @Test
    fun languageChoiceFallsBackToEnglish() = runBlocking {
        val questions = QuestionRepository.getQuestions("kinematics")
        assertEquals(3, questions.size)
        assertEquals(setOf("en", "hi"), questions[0].languages)
        assertTrue(questions[0].getQuestion("hi").content!!.startsWith("एक कार"))
        // The third question has no Hindi text: choosing Hindi shows it in English.
        assertEquals("en", questions[2].resolveLanguage("hi"))
        assertEquals(listOf("B"), questions[2].getQuestion("hi").correctOptions)
    }

    @Test
    fun chapterWithoutQuestionsIsEmpty() = runBlocking {
        assertEquals(0, QuestionRepository.getQuestions("limits").size)
    }

    @Test
    fun practisingPagesThroughTheQuestionsInTheChosenLanguage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PracticeFragment().apply { arguments = bundleOf("id" to "kinematics", "title" to "Kinematics") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(pageText(fragment) { "A car starts from rest" in it }.isNotEmpty())
        // The language dialog's choice re-renders the page in Hindi.
        ViewModelProvider(fragment)[PracticeFragment.ViewModel::class.java].setUserLanguage("hi")
        assertTrue(pageText(fragment) { "एक कार" in it }.isNotEmpty())
        // Next shows the second question, previous the first again.
        fragment.requireView().findViewById<View>(R.id.next_button)!!.performClick()
        assertTrue(pageText(fragment) { "एक कार" !in it }.isNotEmpty())
        fragment.requireView().findViewById<View>(R.id.previous_button)!!.performClick()
        assertTrue(pageText(fragment) { "एक कार" in it }.isNotEmpty())
    }

    @Test
    fun aSubjectsPracticeChapterOpensItsPager() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = "practice/chapters/{id}/{title}") {
            fragment<ChaptersFragment>("practice/chapters/{id}/{title}") {
                argument("id") { defaultValue = "physics" }
                argument("title") { defaultValue = "Physics" }
            }
            fragment<Fragment>("practice/{id}/{title}")
        }
        ShadowLooper.idleMainLooper()
        val chapters = host.childFragmentManager.primaryNavigationFragment as ChaptersFragment
        val root = { ((chapters.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode }
        var start: SemanticsNode? = null
        for (i in 0 until 300) {
            start = find(root()) { "Start practice" in it.texts() && it.config.contains(SemanticsActions.OnClick) }
            if (start != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Only chapters with practice questions are listed; the first is Kinematics.
        assertTrue(find(root()) { "Kinematics" in it.texts() } != null)
        start!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("kinematics", nav.currentBackStackEntry!!.arguments!!.getString("id"))
        assertEquals("Kinematics", nav.currentBackStackEntry!!.arguments!!.getString("title"))
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    /** The shown question page's HTML once [done] holds for it (at most 5 s). */
    private fun pageText(fragment: PracticeFragment, done: (String) -> Boolean): String {
        for (i in 0 until 500) {
            val body = findPage(fragment.requireView())?.template?.body
            if (body != null && done(body)) return body
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        throw AssertionError("no such page")
    }

    private fun findPage(view: View): HtmlWebView? = when (view) {
        is HtmlWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPage(view.getChildAt(it)) }
        else -> null
    }
}
