package com.tellefen.android.pastyearquestion.start

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.pastyearquestion.ui.analysis.AnalysisPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.AppConstants
import com.tellefen.android.tests.SeriesStart
import com.tellefen.android.tests.ui.navigation.test.QuestionFragment
import com.tellefen.app.common.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** P2's question list, P9, P10, P14 and P15 from the start: Asha signed in, each screen opened from its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PyqScreensStartTest {
    private fun screen(home: HomeActivity) =
        home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!

    private fun buttons(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) + node.children.flatMap { buttons(it) }

    /**
     * P2: a chapter's All Questions tab mounts its question list page, whose script reads the
     * chapter's questions from the page's bridge; a question picked in it opens the chapter's
     * questions on the test screen at that question, its page showing the question's text.
     */
    @Test
    fun aChaptersAllQuestionsListsItsQuestions() {
        val home = PyqStart.open("tellefen://past-questions/chapter/kinematics?title=Kinematics")
        var page: ChapterFragment.AllQuestionsFragment.QuestionsJsBridge? = null
        assertTrue(AppStart.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); page = AppStart.pageBridge(home) as? ChapterFragment.AllQuestionsFragment.QuestionsJsBridge; page != null })
        AppStart.capture("chapter-all-questions", home)
        assertTrue(page!!.getQuestions(), "A car starts from rest" in page!!.getQuestions())
        AppStart.onTestScreen(home) {
            page!!.selectQuestion("pq-kin-2")
            // The question page in the window (the pager keeps its neighbours beside it).
            fun shown(view: android.view.View): List<QuestionJSInterface> = when (view) {
                is android.webkit.WebView -> listOfNotNull(shadowOf(view).getJavascriptInterface("Android") as? QuestionJSInterface)
                    .filter { view.isShown && IntArray(2).also { view.getLocationOnScreen(it) }[0] in 0 until view.rootView.width }
                is android.view.ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
                else -> emptyList()
            }
            assertTrue(AppStart.until(20_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                AppStart.route(home) == "past-question-test" && shown(home.window.decorView).any { "A projectile is thrown" in it.getLangQuestion().content.orEmpty() }
            })
            AppStart.capture("chapter-picked-question", home)
        }
    }

    /**
     * P9: the tests history lists the test on the account under its kind's section, its row
     * showing the test's title and score; Delete in the row's menu deletes it from the account.
     */
    @Test
    fun testsHistoryListsTheAccountsTest() {
        PyqStart.signIn()
        PyqStart.submitKinematicsTest(AppConstants.SOURCE)
        val home = AppStart.open("tellefen://past-questions/tests-history")
        assertEquals("past-question-tests-history", AppStart.route(home))
        AppStart.waitFor(home, "Chapter personalized tests")
        AppStart.waitFor(home, "Score: 3.0/20.0")
        AppStart.capture("tests-history", home)
        assertTrue(AppStart.texts(home).toString(), "Kinematics" in AppStart.texts(home))
        // The menu opens in a popup, whose animation runs only as the clock moves a frame at a time.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        try {
            AppStart.click(home, "More")
            var delete: SemanticsNode? = null
            assertTrue(AppStart.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); delete = popupNode("Delete"); delete != null })
            while (!delete!!.config.contains(SemanticsActions.OnClick)) delete = delete!!.parent
            delete!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(AppStart.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); PyqStart.asha.tests.isEmpty() })
            repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * P9 for mock tests: a mock test taken from the PYQ home's Mock Tests tab (its first question
     * answered wrong) is listed in the tests history's mock tests, its row showing the test's title
     * and score; Delete in the row's menu deletes the attempt.
     */
    @Test
    fun testsHistoryListsATakenMockTest() {
        testsupport.DeviceNetwork.online()
        val home = PyqStart.open("tellefen://past-questions")
        for (text in listOf("Mock Tests", "JEE Main Mock Test 1", "Start Test", "Begin test")) { SeriesStart.waitFor(home, text); AppStart.click(home, text) }
        SeriesStart.waitFor(home, "Physics")
        // "The SI unit of force is?" answered a, not newton: its negative mark, -1 of the test's 16.
        (AppStart.pageBridge(home) as QuestionFragment.QuestionBridge).selectOption("a")
        AppStart.click(home, "Questions")
        val drawer = screen(home).requireView() as androidx.drawerlayout.widget.DrawerLayout
        check(SeriesStart.until { drawer.computeScroll(); drawer.isDrawerOpen(androidx.core.view.GravityCompat.END) }) { "the palette stays closed" }
        AppStart.click(home, "Submit test")
        SeriesStart.waitFor(home, "Attempted: 1")
        // The finished-test sheet's own button (the palette's has the same label).
        fun roots(v: android.view.View): List<SemanticsNode> = if (v is ViewRootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun SemanticsNode.shows(text: String): Boolean = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.shows(text) }
        roots(AppStart.roots(home).last()).flatMap { buttons(it) }.first { it.shows("Submit test") }.config[SemanticsActions.OnClick].action!!.invoke()
        SeriesStart.waitFor(home, "Score -1.0 / 16.0")
        val history = AppStart.open("tellefen://past-questions/tests-history")
        SeriesStart.waitFor(history, "Mock tests history")
        SeriesStart.waitFor(history, "-1.00/16.00")
        AppStart.capture("tests-history-mock", history)
        assertTrue(AppStart.texts(history).toString(), "JEE Main Mock Test 1" in AppStart.texts(history))
        // The row's labels over the figures they name: -1 of 16 marks in per cent, the right answers of the four questions, the time.
        val row = AppStart.texts(history).joinToString(" | ")
        assertTrue(row, Regex("Percentage \\| -6% \\| Correct answers \\| 0/4 \\| Time \\| \\d\\d:\\d\\d").containsMatchIn(row))
        // The row's more button, tapped where it is (a tap by its label would scroll the list past it).
        fun SemanticsNode.described(text: String): Boolean = text in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() || children.any { it.described(text) }
        AppStart.find(history) { it.config.contains(SemanticsActions.OnClick) && it.described("More") }!!.config[SemanticsActions.OnClick].action!!.invoke()
        SeriesStart.waitFor(history, "Delete")
        AppStart.click(history, "Delete")
        assertTrue(AppStart.texts(history).toString(), SeriesStart.until { "JEE Main Mock Test 1" !in AppStart.texts(history) })
    }

    /** The node showing [text] in an open popup window (a dropdown menu). */
    private fun popupNode(text: String): SemanticsNode? {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<android.view.View>
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node else node.children.firstNotNullOfOrNull { find(it) }
        return views.toList().filter { it.javaClass.name.contains("Popup") }
            .mapNotNull { ((it as? android.view.ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode }
            .firstNotNullOfOrNull { find(it) }
    }

    /** P10: a test's analysis, opened from its link, shows the score the server gave it. */
    @Test
    fun testAnalysisShowsTheServersScore() {
        PyqStart.signIn()
        val test = PyqStart.submitKinematicsTest()
        val home = AppStart.open("tellefen://past-questions/tests-history/${test.testId}")
        assertEquals("past-question-test-analysis", AppStart.route(home))
        AppStart.waitFor(home, "Score: 3.0/20.0")
        AppStart.capture("test-analysis", home)
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), "Correct (1)" in texts && "Wrong (1)" in texts && "Not Attempted (3)" in texts)
        // The test's ten minutes (its session's maxTime, in ms) as the analysis reads them.
        assertTrue(texts.toString(), "Time: 0s of 600s" in texts)
        // Its group step: by subject, the subject's tab lists its summary (2 of 5 attempted), the
        // title of its chapters and the chapter's own analysis.
        AppStart.click(home, "By Subjects")
        assertEquals("past-question-test-analysis-group/{title}/{type}", AppStart.route(home))
        // The pager lays its pages out on the next frames: the wait moves the clock on.
        val shown = AppStart.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); AppStart.texts(home).let { "Chapters" in it && "Kinematics" in it && "2/5" in it } }
        assertTrue(AppStart.texts(home).toString(), shown)
        AppStart.capture("test-analysis-group", home)
    }

    /** P10: in a group's question preview, swiping into the next status group and tapping the first tab goes back to it. */
    @Test
    fun previewTabLeadsBackToItsGroup() {
        PyqStart.signIn()
        val test = PyqStart.submitKinematicsTest()
        val home = AppStart.open("tellefen://past-questions/tests-history/${test.testId}")
        AppStart.waitFor(home, "Score: 3.0/20.0")
        AppStart.click(home, "By Subjects")
        assertTrue(AppStart.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); "2/5" in AppStart.texts(home) })
        AppStart.click(home, "View questions")
        assertTrue(AppStart.until { AppStart.route(home) == "past-question-test-analysis-preview/{questionId}" })
        AppStart.idle(1_000)
        val preview = (screen(home) as AnalysisPreviewFragment).binding!!
        preview.viewPager.setCurrentItem(1, false)
        AppStart.idle(1_000)
        assertEquals("Wrong (1)", preview.tabLayout.getTabAt(preview.tabLayout.selectedTabPosition)!!.text)
        preview.tabLayout.getTabAt(0)!!.view.performClick()
        AppStart.idle(1_000)
        assertEquals(0, preview.viewPager.currentItem)
    }

    /** P14: a chapter's bookmarked question is listed from the account and opens. */
    @Test
    fun chapterBookmarksAreListed() {
        PyqStart.asha.chapterBookmarks.getOrPut("kinematics") { LinkedHashMap() }["pq-kin-1"] = JsonObject().apply {
            addProperty("questionId", "pq-kin-1"); addProperty("groupId", "kinematics"); addProperty("title", "JEE Main 2024 (27 Jan Shift 1)")
            addProperty("subTitle", "physics"); addProperty("type", "mcq"); addProperty("createdAt", "2026-12-01T10:00:00.000Z")
            addProperty("excerpt", "A car starts from rest and accelerates uniformly")
        }
        val home = PyqStart.open("tellefen://past-questions/chapter/bookmarked-questions/kinematics?title=Kinematics")
        AppStart.waitFor(home, "A car starts from rest and accelerates uniformly")
        assertEquals("Kinematics - Bookmarked Questions", AppStart.texts(home).first())
        // Open leads to the bookmarked questions' preview at that question.
        AppStart.click(home, "Open")
        AppStart.idle(1_000)
        AppStart.capture("chapter-bookmarks-open", home)
        assertEquals("past-question-bookmark-questions/{groupId}/{questionId}?type={type}", AppStart.route(home))
        assertEquals("pq-kin-1", AppStart.navController(home).currentBackStackEntry!!.arguments!!.getString("questionId"))
    }

    /** P15: a chapter's noted question shows with its note; the note edited from the list shows its new text. */
    @Test
    fun chapterNotesShowTheNote() {
        PyqStart.asha.notes["pq-kin-1"] = JsonObject().apply {
            addProperty("updatedAt", System.currentTimeMillis()); addProperty("questionId", "pq-kin-1"); addProperty("text", "Use s = ut + at^2/2")
        }
        val home = PyqStart.open("tellefen://past-questions/pyq/notes/kinematics/Kinematics")
        AppStart.waitFor(home, "A car starts from rest")
        AppStart.click(home, "View Note")
        AppStart.waitFor(home, "Use s = ut + at^2/2")
        AppStart.capture("notes", home)
        // The row's edit button ("Mark as done") opens the note sheet; its Done saves the new text.
        AppStart.click(home, "Mark as done")
        AppStart.type(home, "Note", "Use v^2 = u^2 + 2as")
        AppStart.click(home, "ADD NOTE")
        assertTrue(AppStart.until { "UPDATE NOTE" !in AppStart.texts(home) })
        assertEquals("Use v^2 = u^2 + 2as", PyqStart.asha.notes["pq-kin-1"]!!["text"].asString)
        AppStart.waitFor(home, "Use v^2 = u^2 + 2as")
        AppStart.capture("notes-edited", home)
    }
}
