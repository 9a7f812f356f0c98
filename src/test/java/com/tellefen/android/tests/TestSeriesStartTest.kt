package com.tellefen.android.tests

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tellefen.android.tests.ui.navigation.TestFragment
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellefen.android.tests.ui.navigation.test.QuestionFragment
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.tests.impl.submitTest
import com.tellefen.android.tests.impl.syncSession
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestSession
import kotlinx.coroutines.runBlocking
import stubserver.TestSeriesService
import testsupport.Backend
import com.tellefen.app.common.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart
import com.tellefen.android.tests.SeriesStart.bridgeOf
import com.tellefen.android.tests.SeriesStart.open
import com.tellefen.android.tests.SeriesStart.pagers
import com.tellefen.android.tests.SeriesStart.pages
import com.tellefen.android.tests.SeriesStart.until
import com.tellefen.android.tests.SeriesStart.waitFor
import com.tellefen.android.tests.SeriesStart.waitForRoute
import java.time.Duration

/**
 * The online test series (X1-X5) run from the app's start: the first start chooses the exam, the
 * shipped user signs in through the app's login view model, and each job is opened by its link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TestSeriesStartTest {
    /** X1: the exam's test series, its sections and tests with their FREE/PREMIUM badges. */
    @Test
    fun theTestSeriesListsTheExamsTests() {
        val home = open("tellefen://tests")
        waitFor(home, "JEE Main Mock Test 1")
        AppStart.capture("test-series", home)
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Full-length mock tests", "JEE Main Mock Test 2")))
        assertTrue(texts.toString(), "FREE" in texts && "PREMIUM" in texts)
    }

    /** X2: a test's status sheet, then its instructions, then the test begins. */
    @Test
    fun aTestIsCheckedThenStartedAfterItsInstructions() {
        val home = open("tellefen://tests/jee-mock-1")
        waitFor(home, "Start Test")
        AppStart.capture("test-status", home)
        assertTrue(AppStart.texts(home).contains("JEE Main Mock Test 1"))
        AppStart.click(home, "Start Test")
        waitForRoute(home, "test-prepare/{id}/{title}?resume={resume}")
        waitFor(home, "Begin test")
        AppStart.capture("test-prepare", home)
        assertTrue(AppStart.texts(home).contains("Ready to start?"))
        AppStart.click(home, "Begin test")
        waitForRoute(home, "test-layout")
        waitFor(home, "Physics")
        AppStart.capture("test", home)
        assertTrue(AppStart.texts(home).containsAll(listOf("Mathematics", "+4.0 / -1.0")))
        // The question page shows the first question, numbered 01.
        check(until { "The SI unit of force is?" in pageHtml(home, "jee1-q1") }) { "the page shows: ${pageHtml(home, "jee1-q1")}" }
        assertTrue(pageHtml(home, "jee1-q1").contains(">01<"))
        // Sent to the background and back, the test keeps one tab a section.
        AppStart.backgroundAndBack(home)
        AppStart.idle(1_000)
        val test = home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!
            .childFragmentManager.fragments.filterIsInstance<TestFragment>().single()
        assertEquals(2, test.binding!!.tabLayout.tabCount)
    }

    /** X2 for a premium test and an unpaid user: the prepare page shows the server's refusal. */
    @Test
    fun aPremiumTestShowsAnUnpaidUserTheRefusal() {
        val home = open("tellefen://tests/jee-mock-2")
        waitFor(home, "Start Test")
        AppStart.click(home, "Start Test")
        waitForRoute(home, "test-prepare/{id}/{title}?resume={resume}")
        waitFor(home, "This test needs a pass")
        AppStart.capture("test-prepare-premium", home)
    }

    /** The shown question's page bridge: what the question page's script calls when an option is tapped. */
    private fun questionPage(home: HomeActivity): QuestionFragment.QuestionBridge {
        check(until { AppStart.pageBridge(home) != null }) { "no question page" }
        return AppStart.pageBridge(home) as QuestionFragment.QuestionBridge
    }

    /** X3: a test taken: an answer chosen on the question page, then submitted from the question palette. */
    @Test
    fun aTestIsTakenAndSubmitted() {
        val home = open("tellefen://tests/jee-mock-1")
        waitFor(home, "Start Test")
        AppStart.click(home, "Start Test")
        waitFor(home, "Begin test")
        AppStart.click(home, "Begin test")
        waitFor(home, "Physics")
        // "The SI unit of force is?": newton, option b.
        questionPage(home).selectOption("b")
        // The toolbar's palette button opens the question palette, which submits.
        AppStart.click(home, "Questions")
        // The drawer slides in over the frames that draw it.
        val host = home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!
        val drawer = host.childFragmentManager.fragments.filterIsInstance<TestFragment>().single().requireView() as DrawerLayout
        check(until { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }) { "the palette stays closed" }
        waitFor(home, "Submit test")
        AppStart.capture("test-palette", home)
        // The first section of the palette shows its questions; a tap on one turns the test to it
        // and closes the palette, which opens again for the submission.
        check(until { "2" in AppStart.texts(home) }) { "the section's questions stay hidden: ${AppStart.texts(home)}" }
        AppStart.click(home, "2")
        val pager = pagers(drawer).single()
        check(until { pager.currentItem == 1 }) { "the test stays on question ${pager.currentItem + 1}" }
        check(until { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.END) }) { "the palette stays open" }
        AppStart.click(home, "Questions")
        check(until { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }) { "the palette stays closed" }
        AppStart.click(home, "Submit test")
        waitFor(home, "Finish the test?")
        AppStart.capture("test-finish", home)
        waitFor(home, "Attempted: 1")
        // The sheet's own button (the palette's button has the same label).
        val sheet = AppStart.roots(home).drop(1).flatMap { root -> composeRoots(root) }
        val submit = sheet.firstNotNullOf { find(it) { n -> n.config.contains(SemanticsActions.OnClick) && "Submit test" in texts(n) } }
        submit.config[SemanticsActions.OnClick].action!!.invoke()
        waitForRoute(home, "test-analysis/{id}")
        val analysis = series.analysesOf(USER).last { it["testId"].asString == "jee-mock-1" }
        assertEquals("jee-mock-1", analysis["testId"].asString)
        assertEquals(4.0, analysis["performance"].asJsonObject["marks"].asDouble, 0.0)
        assertEquals(1, analysis["performance"].asJsonObject["correct"].asInt)
        assertEquals(analysis["analysisId"].asString, AppStart.navController(home).currentBackStackEntry!!.arguments!!.getString("id"))
    }

    /**
     * An attempt of [testId] made before the job: its session saved and submitted through the
     * app's own test-series calls (as the test screen does), each question of [answers] answered
     * with its option in 30 seconds.
     */
    private fun attempt(testId: String, vararg answers: Pair<String, Int>): String = runBlocking {
        val answered = answers.associateTo(mutableMapOf()) { (questionId, option) ->
            questionId to TestQuestion.UserState().apply {
                state = QuestionState.ATTEMPTED
                selectedIndex.add(option)
                timeSpent = 30_000
            }
        }
        syncSession(TestSession(testId = testId, timeSpent = 60_000, state = answered))
        submitTest(testId).analysisId
    }

    /** X4: an attempt's analysis: the summary, a section's card with its figures, one of its group analyses, the preview of all its questions. */
    @Test
    fun anAttemptsAnalysisIsSeenBySection() {
        open("tellefen://tests")
        // Physics answered right (b, +4) then wrong (a, -1): the score is the marks less the negative marks.
        val analysisId = attempt("jee-mock-1", "jee1-q1" to 1, "jee1-q2" to 0)
        val home = AppStart.open("tellefen://tests/analysis/$analysisId")
        waitFor(home, "Score 3.0 / 16.0")
        assertTrue(AppStart.texts(home).containsAll(listOf("Correct 1 • Wrong 1 • Not attempted 2", "Physics")))
        // The Physics card's figures, computed from the attempt's answers once the card loads:
        // marks, time spent of the section's time, accuracy, attempted of its questions.
        waitFor(home, "3.0/8.0")
        assertTrue(AppStart.texts(home).toString(), AppStart.texts(home).containsAll(listOf("01:00/04:00", "50.0%", "2/2")))
        AppStart.capture("test-analysis", home)
        AppStart.click(home, "Time Spent")
        waitForRoute(home, "test-analysis/group/{title}/{id}?pos={pos}")
        // The first card's link: the grouping by time spent (1) of the first section (Physics).
        val args = AppStart.navController(home).currentBackStackEntry!!.arguments!!
        assertEquals(listOf("Time Spent", "1", "0"), listOf(args.getString("title"), args.getString("id"), args.getString("pos")))
        AppStart.idle(1_000)
        AppStart.capture("test-analysis-group", home)
        // Back on the analysis, the card under the grade card previews all four questions of the attempt.
        home.onBackPressedDispatcher.onBackPressed()
        waitFor(home, "View All Questions")
        AppStart.click(home, "View All Questions")
        waitForRoute(home, "test-analysis/preview")
        assertEquals(4, ViewModelProvider(home)[TestAnalysisViewModel::class.java].allQuestions.size)
        // Back again, the question map's first dot opens the preview; its page shows that question.
        home.onBackPressedDispatcher.onBackPressed()
        waitFor(home, "Question map")
        AppStart.click(home, "Question map")
        waitFor(home, "Physics")
        AppStart.click(home, "1")
        waitForRoute(home, "test-analysis/preview")
        // The map previews the tapped question's section as one group.
        assertEquals(setOf("Physics (2)"), ViewModelProvider(home)[TestAnalysisViewModel::class.java].groupedQuestions.keys)
        AppStart.click(home, "View question")
        val shown = { pages(home.window.decorView).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        check(until { shown().any { "The SI unit of force is?" in it } }) { "the preview's page shows no question: ${shown()}" }
        // The page's report button (Android.reportQuestion()) opens the report sheet over the preview.
        val bridge = pages(home.window.decorView).mapNotNull { bridgeOf(it) }.first { it.getQuestion().questionId == "jee1-q1" }
        bridge.reportQuestion()
        check(until { bridge.fragment.childFragmentManager.findFragmentByTag("rd") != null }) { "the report sheet does not open" }
        AppStart.capture("test-analysis-preview", home)
    }

    /** X5: the test's earlier attempts listed in its status sheet; one deleted after confirming. */
    @Test
    fun anEarlierAttemptIsListedAndDeleted() {
        open("tellefen://tests")
        val analysisId = attempt("jee-sectional-1", "jees1-q1" to 0)
        val home = AppStart.open("tellefen://tests/jee-sectional-1")
        waitFor(home, "Analysis 1")
        AppStart.capture("test-attempts", home)
        assertTrue(AppStart.texts(home).contains("Previous Analysis"))
        AppStart.click(home, "Delete")
        waitFor(home, "Delete analysis")
        AppStart.click(home, "Confirm")
        check(until { series.analysesOf(USER).none { it["analysisId"].asString == analysisId } }) { "the analysis stays on the server" }
        check(until { "Analysis 1" !in AppStart.texts(home) }) { "the attempt stays listed: ${AppStart.texts(home)}" }
    }

    /** The HTML last loaded into the page of the question [questionId] ("" while there is none). */
    private fun pageHtml(home: HomeActivity, questionId: String): String =
        pages(home.window.decorView).firstOrNull { bridgeOf(it)?.getQuestion()?.questionId == questionId }
            ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty()

    private val series get() = Backend.start().service("test-series.api.example") as TestSeriesService

    private fun composeRoots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    private companion object {
        /** The shipped user who signs in (Asha). */
        const val USER = "u-asha"
    }
}
