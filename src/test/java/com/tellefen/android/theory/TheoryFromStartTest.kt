package com.tellefen.android.theory

import android.webkit.WebView
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.theory.ui.ViewNotesFragment
import androidx.compose.ui.semantics.getOrNull
import com.tellefen.android.theory.ui.books.BookChapterQuestionsFragment
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.tools.Screens
import com.tellefen.app.common.HomeActivity
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.tellefen.android.theory.models.BookPracticeSession
import preferences.PreferencesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/** T1-T3 from the app's start: the link opened in Home, then the screens as the reader uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TheoryFromStartTest {
    @Before
    fun setUp() {
        AppStart.signIn()
    }

    private fun <T> current(home: HomeActivity): T? =
        @Suppress("UNCHECKED_CAST")
        (home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!
            .childFragmentManager.primaryNavigationFragment as T?)

    @Test
    fun smartNotesLinkOpensAChaptersNote() {
        AppStart.home()
        val home = AppStart.open("tellefen://theory")
        AppStart.waitFor(home, "Physics")
        assertEquals("notes-home", AppStart.route(home))
        Screens.tap(home, "View chapters")
        AppStart.waitFor(home, "Kinematics")
        AppStart.click(home, "Kinematics")
        assertTrue(AppStart.until { AppStart.route(home)?.startsWith("notes-view") == true })
        AppStart.waitFor(home, "Motion in a straight line")
        // The drawer's notes list (NavFragmentContent): a note with sub-notes opens to them, and a
        // tapped sub-note is the note the viewer loads.
        AppStart.click(home, "Contents")
        // The drawer slides in as frames are drawn (Robolectric draws none): its settling runs per frame.
        val drawer = current<ViewNotesFragment>(home)!!.requireView() as androidx.drawerlayout.widget.DrawerLayout
        repeat(60) { org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS); drawer.computeScroll() }
        AppStart.waitFor(home, "Projectile motion")
        // The group's own expand icon (its row opens the group's note).
        val expand = Screens.nodes(home) { "Expand" in it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty() }.first()
        generateSequence(expand) { it.parent }.first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        AppStart.waitFor(home, "Range of a projectile")
        AppStart.click(home, "Range of a projectile")
        val viewer = current<ViewNotesFragment>(home)!!
        assertTrue(AppStart.until { viewer.viewModel.noteState.value?.data?.theory?.get("en")?.title == "Range of a projectile" })
        // Previous and Next step through the chapter's notes: the toolbar names the note shown.
        val view = viewer.requireView()
        fun step(button: Int, title: String) {
            assertTrue(AppStart.until { view.findViewById<android.view.View>(button)!!.isEnabled })
            view.findViewById<android.view.View>(button)!!.performClick()
            assertTrue(AppStart.until { view.findViewById<com.google.android.material.appbar.MaterialToolbar>(com.tellefen.android.theory.R.id.toolbar)!!.subtitle?.toString() == title })
        }
        step(com.tellefen.android.theory.R.id.prevButton, "Projectile motion")
        step(com.tellefen.android.theory.R.id.prevButton, "Motion in a straight line")
        step(com.tellefen.android.theory.R.id.nextButton, "Projectile motion")
    }

    /**
     * Lays out the Compose roots on screen that wait for a layout, as Compose's own test rule does:
     * a lazy list reads its items while it is measured, and the new layout that a change of them
     * asks for runs in the window's next draw, which Robolectric never makes.
     */
    private fun layOut(home: HomeActivity) {
        fun roots(view: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (view) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        AppStart.roots(home).flatMap { roots(it) }.filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
    }

    /**
     * T2 through the books list content and the book's chapters content
     * (`BookChaptersContent`: the groups' headers and chapter rows in a lazy list), a chapter's
     * section opened from it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun booksLinkListsASectionsQuestions() {
        AppStart.home()
        val home = AppStart.open("tellefen://theory/books")
        AppStart.waitFor(home, "Concepts of Physics Vol. 1")
        Screens.tap(home, "Open")
        val chapters = listOf("Mechanics", "Rest and Motion: Kinematics", "Newton's Laws of Motion")
        assertTrue(AppStart.texts(home).toString(), AppStart.until { layOut(home); AppStart.texts(home).containsAll(chapters) })
        // Each chapter row loads its sections as it is composed.
        assertTrue(AppStart.texts(home).toString(), AppStart.until { layOut(home); "Objective I" in AppStart.texts(home) })
        Screens.tap(home, "Exercises")
        assertTrue(AppStart.until { AppStart.route(home) == "books-chapter-questions-list" })
        val questions = ViewModelProvider(home)[BookChapterQuestionsListFragment.QuestionsViewModel::class.java].questions.stateFlow
        assertTrue(AppStart.until { questions.value.isSuccess })
        assertEquals(listOf("bq-kin-1", "bq-kin-2", "bq-kin-3"), questions.value.data!!.map { it.questionId })
    }

    @Test
    fun aBookQuestionPickedFromItsListIsAnsweredAndTheSessionKept() {
        val book = "book.hc-verma-1"
        val section = "book.hc-verma-1.kinematics.exercises"
        AppStart.home()
        val home = AppStart.open("tellefen://theory/books/chapter/questions/$book/$section?title=Kinematics")
        assertTrue("${AppStart.navController(home).currentBackStack.value.map { it.destination.route }} ${AppStart.texts(home)}", AppStart.until { AppStart.route(home) == "books-chapter-questions-list" })
        val list = current<BookChapterQuestionsListFragment>(home)!!
        // The list page's script picks a question through the bridge the screen hands it.
        val page = list.requireView().findViewById<WebView>(com.tellefen.android.theory.R.id.webView)
        assertTrue(AppStart.until { shadowOf(page).getJavascriptInterface("Android") != null })
        val bridge = shadowOf(page).getJavascriptInterface("Android") as BookChapterQuestionsListFragment.QuestionsJsBridge
        bridge.selectQuestion("bq-kin-1")
        assertTrue(AppStart.until { AppStart.route(home) == "books-chapter-questions" })
        val question = current<BookChapterQuestionsFragment>(home)!!
        // The question page's script selects option B and asks for the check.
        val container = question.requireView().findViewById<android.view.ViewGroup>(com.tellefen.android.theory.R.id.questionContainer)!!
        assertTrue(AppStart.until { (container.getChildAt(0) as? WebView)?.let { shadowOf(it).getJavascriptInterface("Android") } != null })
        val answer = shadowOf(container.getChildAt(0) as WebView).getJavascriptInterface("Android") as QuestionJSInterface
        answer.selectOption("B")
        answer.checkAnswer()
        assertTrue(AppStart.until { answer.isAnswered() })
        assertTrue(answer.isRight())
        // Saving keeps the session, with the checked answer, on the device for the sync to send.
        question.requireView().findViewById<android.view.View>(com.tellefen.android.theory.R.id.saveButton)!!.performClick()
        val prefs = PreferencesProvider.getPreferences("book-mng-v1")
        assertTrue(AppStart.until { prefs.getString("lps", null)?.let { ApiClient.gson.fromJson(it, BookPracticeSession::class.java) }?.state?.userState?.get("bq-kin-1")?.isRight == true })
    }
    /** The question page's Previous and Next show the section's questions one after another. */
    @Test
    fun aBookQuestionsNextAndPreviousStepThroughTheSection() {
        AppStart.home()
        val home = AppStart.open("tellefen://theory/books/chapter/questions/book.hc-verma-1/book.hc-verma-1.kinematics.exercises?title=Kinematics")
        assertTrue(AppStart.until { AppStart.route(home) == "books-chapter-questions-list" })
        val page = current<BookChapterQuestionsListFragment>(home)!!.requireView().findViewById<WebView>(com.tellefen.android.theory.R.id.webView)
        assertTrue(AppStart.until { shadowOf(page).getJavascriptInterface("Android") != null })
        (shadowOf(page).getJavascriptInterface("Android") as BookChapterQuestionsListFragment.QuestionsJsBridge).selectQuestion("bq-kin-1")
        assertTrue(AppStart.until { AppStart.route(home) == "books-chapter-questions" })
        val view = current<BookChapterQuestionsFragment>(home)!!.requireView()
        val container = view.findViewById<android.view.ViewGroup>(com.tellefen.android.theory.R.id.questionContainer)!!
        val previous = view.findViewById<android.view.View>(com.tellefen.android.theory.R.id.previousButton)!!
        val next = view.findViewById<android.view.View>(com.tellefen.android.theory.R.id.nextButton)!!
        fun shown() = (container.getChildAt(0) as? WebView)?.let { shadowOf(it).getJavascriptInterface("Android") as QuestionJSInterface? }?.getQuestion()?.questionId
        assertTrue(AppStart.until { shown() == "bq-kin-1" })
        assertTrue(!previous.isEnabled && next.isEnabled)
        next.performClick()
        assertTrue(AppStart.until { shown() == "bq-kin-2" })
        // The last page is gone, Previous opens again, and the session records the question shown.
        assertEquals(1, container.childCount)
        assertTrue(previous.isEnabled && next.isEnabled)
        assertEquals("bq-kin-2", ViewModelProvider(home)[BookChapterQuestionsListFragment.QuestionsViewModel::class.java].session.state.lastQuestionId)
        previous.performClick()
        assertTrue(AppStart.until { shown() == "bq-kin-1" })
    }
}
