package com.tellefen.android.pastyearquestion.start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.request.SubmitQuizRequest
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.app.common.HomeActivity
import repository.QuestionRepository
import storage.sharedPreferences
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.PYQQuizSessionDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import testsupport.AppStart

/** P19, P20, P7 and P8 from the start: Asha signed in, each job opened from its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class QuizAndPersonalizeStartTest {

    /**
     * P19: a live quiz's prepare sheet starts the attempt: its questions, its clock, kept on the
     * device. The toolbar's Summary opens the question drawer, whose Submit Quiz opens the submit
     * sheet; its own Submit Quiz submits the attempt, the analysis opens, and the quiz home lists
     * the result under Results (P20).
     */
    @Test
    fun liveQuizIsPreparedStartedAndSubmitted() {
        val home = PyqStart.open("tellefen://past-questions/quiz/prepare/quiz-kinematics-live")
        AppStart.waitFor(home, "Start Quiz")
        AppStart.capture("quiz-prepare", home)
        AppStart.click(home, "Start Quiz")
        AppStart.waitFor(home, "Kinematics sprint")
        AppStart.capture("quiz", home)
        assertEquals("pyq/quiz/{id}", AppStart.route(home))
        // One tab a question (three), under a clock counting down from the quiz's 6 minutes.
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), listOf("1", "2", "3").all { it in texts } && texts.any { Regex("0[56]:[0-5][0-9]").matches(it) })
        val attempt = runBlocking { PYQQuizSessionDatabase.getInstance().quizSessionDao().getSession("quiz-kinematics-live") }!!
        assertEquals(360_000L, attempt.maxTime)
        // The third question (a number to type) shows and takes its answer, which the analysis scores.
        AppStart.click(home, "3")
        var page: com.tellefen.android.design.html.QuestionJSInterface? = null
        check(AppStart.until(20_000) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            page = AppStart.pageBridge(home) as? com.tellefen.android.design.html.QuestionJSInterface
            page?.getQuestion()?.questionId == "pq-kin-3"
        }) { "the third question did not show" }
        // The page is in the attempt's language (no "not available in" banner).
        val web = AppStart.roots(home).firstNotNullOf { AppStart.findView(it) { v -> v is android.webkit.WebView && v.isShown } }
        val html = org.robolectric.Shadows.shadowOf(web as android.webkit.WebView).lastLoadDataWithBaseURL.data
        assertTrue(html, "not available in" !in html)
        // The page's script reports it loaded from the bridge's thread: the spinner goes on the main
        // thread. It then sends the typed value; the quiz keeps a question's answer once time is spent on it.
        var failure: Throwable? = null
        Thread { try { page!!.onLoaded() } catch (e: Throwable) { failure = e } }.apply { start(); join() }
        ShadowLooper.idleMainLooper()
        val progress = generateSequence(web.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(com.tellefen.app.R.id.progress) }
        assertEquals(null, failure)
        assertTrue(!progress.isShown)
        page!!.setEnteredValue("3")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val quiz = home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!
        quiz.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(com.tellefen.app.R.id.toolbar)!!
            .menu.performIdentifierAction(com.tellefen.app.R.id.result_summary, 0)
        // The drawer slides open as the clock moves and the window draws (a drawer moves as its parent draws it).
        val drawer = quiz.requireView() as androidx.drawerlayout.widget.DrawerLayout
        val window = home.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888))
        check(AppStart.until(20_000) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            window.draw(canvas)
            drawer.isDrawerOpen(androidx.core.view.GravityCompat.END)
        }) { "the drawer did not open" }
        AppStart.waitFor(home, "Submit Quiz")
        AppStart.capture("quiz-navigation", home)
        AppStart.click(home, "Submit Quiz")
        AppStart.waitFor(home, "Total Questions")
        AppStart.capture("quiz-submit", home)
        // The sheet's own Submit Quiz (the drawer's stays beneath it).
        fun clickable(node: SemanticsNode): SemanticsNode? = if (node.config.contains(SemanticsActions.OnClick) &&
            node.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Submit Quiz" } }) node
            else node.children.firstNotNullOfOrNull { clickable(it) }
        fun roots(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val sheet = AppStart.roots(home).last { "Total Questions" in AppStart.texts(it) }
        roots(sheet).firstNotNullOf { clickable(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        check(AppStart.until(20_000) { AppStart.route(home) == "pyq/quiz/analysis/{id}" }) { "no analysis: ${AppStart.texts(home)}" }
        waitFor(home, "Correct 1")
        // The card's labels over the figures they name: the time, 4 of 12 marks in per cent, the right answers of the three questions.
        val card = AppStart.texts(home).joinToString(" | ")
        assertTrue(card, Regex("Time \\| \\d\\d:\\d\\d \\| Percentage \\| 33% \\| Correct answers \\| 1/3 \\|").containsMatchIn(card))
        onQuizHome { quizHome ->
            waitFor(quizHome, "Results")
            AppStart.click(quizHome, "Results")
            waitFor(quizHome, "View Result")
            AppStart.capture("quiz-results-submitted", quizHome)
            assertTrue(AppStart.texts(quizHome).toString(), "Kinematics sprint" in AppStart.texts(quizHome))
        }
        // The class's other tests take the quiz unattempted, on the account and on the device.
        PyqStart.asha.quizzes.remove("quiz-kinematics-live")
        runBlocking { PYQQuizSessionDatabase.getInstance().quizSessionDao().deleteSession("quiz-kinematics-live") }
    }

    /**
     * P19 from the quiz home: the day's live quizzes (badge and start button) over the upcoming
     * one; a live quiz's Start Quiz opens its prepare sheet.
     */
    @Test
    fun quizHomeListsLiveAndUpcomingQuizzes() {
        PyqStart.signIn()
        onQuizHome { home ->
            waitFor(home, "Algebra warm-up - Quiz")
            AppStart.capture("quiz-home", home)
            val texts = AppStart.texts(home)
            assertTrue(texts.toString(), texts.indexOf("Kinematics sprint - Quiz") in 0 until texts.indexOf("Upcoming") &&
                "LIVE" in texts && "Start Quiz" in texts && "Schedule: Daily" in texts && "Electrostatics recap - Quiz" !in texts)
            AppStart.click(home, "Start Quiz")
            assertEquals("pyq/quiz/prepare/{id}", AppStart.route(home))
            assertEquals("quiz-kinematics-live", AppStart.navController(home).currentBackStackEntry?.arguments?.getString("id"))
        }
    }

    /**
     * P20: the quiz home lists the submitted quiz among its results; its card's View Result opens
     * the analysis, which shows the attempt the server scored.
     */
    @Test
    fun quizAnalysisShowsTheAttempt() {
        PyqStart.signIn()
        runBlocking { PastQuestionService.Quiz.submitQuiz(SubmitQuizRequest("quiz-chemistry-live", emptyMap())) }
        onQuizHome { home ->
            waitFor(home, "Results")
            AppStart.click(home, "Results")
            waitFor(home, "View Result")
            AppStart.capture("quiz-results", home)
            // The card's header row: the type's badge, then the time on the same line.
            val badge = AppStart.find(home) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Daily" } }!!
            val time = badge.parent!!.children.let { row -> row[row.indexOfFirst { it.id == badge.id } + 1] }
            assertTrue("${time.boundsInRoot} ${badge.boundsInRoot}", time.boundsInRoot.top < badge.boundsInRoot.bottom)
            AppStart.click(home, "View Result")
            assertEquals("pyq/quiz/analysis/{id}", AppStart.route(home))
            waitFor(home, "Physical chemistry check")
            AppStart.capture("quiz-analysis", home)
            // Nothing answered: the three questions left, no marks of twelve.
            val texts = AppStart.texts(home)
            assertTrue(texts.toString(), "Left 3" in texts && "0.0/12.00" in texts && Pair("Correct answers", "0/3") in texts.zipWithNext())
        }
    }

    /**
     * Opens the quiz home with the choreographer paused: a live quiz's badge pulses for as long as
     * it shows, so frames come only as [waitFor] moves the clock. Home is shown again at the end,
     * so that no badge asks for frames once the clock runs by itself.
     */
    private fun onQuizHome(block: (HomeActivity) -> Unit) {
        ShadowChoreographer.setPaused(true)
        val home = AppStart.open("tellefen://past-questions/quiz")
        try {
            block(home)
        } finally {
            AppStart.navController(home).popBackStack("home", false)
            repeat(60) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
            ShadowChoreographer.setPaused(false)
        }
    }

    /** P7: the personalised test's chapters step, all chosen, leads on to its papers step, its question types and its preparation, whose Start opens the titled test. */
    @Test
    fun personalisedTestStepsFromChaptersToPapers() {
        val home = PyqStart.open("tellefen://past-questions/personalized-subject-test-chapters?country=in&examGroup=engineering&exam=jee-main&subject=physics")
        AppStart.waitFor(home, "Kinematics")
        assertTrue(listOf("Mechanics", "Laws of Motion", "Electricity and Magnetism", "Current Electricity").all { it in AppStart.texts(home) })
        AppStart.click(home, "SELECT ALL")
        AppStart.idle(1_000)
        AppStart.click(home, "CHOOSE PAPERS")
        AppStart.waitFor(home, "Choose Papers")
        assertEquals("past-question-personalized-subject-test-papers", AppStart.route(home))
        // The papers step (PapersContent): a chosen paper leads on to the question types.
        waitFor(home, "JEE Main 2024 (27 Jan Shift 1)")
        AppStart.capture("personalize-papers", home)
        tick(home, "JEE Main 2024 (27 Jan Shift 1)")
        AppStart.click(home, "Answer")
        assertTrue(AppStart.until { AppStart.route(home) == "past-question-personalized-subject-test-question-types" })
        // The question types step (ChapterListContent): a chosen type leads on to the test's preparation.
        waitFor(home, "Single correct")
        AppStart.capture("personalize-question-types", home)
        AppStart.click(home, "Single correct")
        AppStart.click(home, "PREPARE TEST")
        AppStart.until { AppStart.route(home) == "past-question-personalized-subject-test-question-prepare" }
        assertEquals("past-question-personalized-subject-test-question-prepare", AppStart.route(home))
        // The chosen type's three questions are the test's to take.
        waitFor(home, "Total Questions available is 3")
        // The title goes in through PrepareCallback (kind 2); Start loads the
        // questions and, once loaded (kind 0), the test opens under that title with all three.
        AppStart.type(home, "Title", "Single correct drill")
        AppStart.onTestScreen(home) {
            AppStart.click(home, "START TEST")
            assertTrue(AppStart.until { AppStart.route(home) == "past-question-test" })
            val session = api.ApiClient.gson.fromJson(sharedPreferences("pq-mng-v1").getString("ls", null), PastYearQuestionSession::class.java)
            assertEquals("Single correct drill" to false, session.title to session.isStrict)
            assertEquals(3, QuestionRepository.latestPastYearQuestions.flatMap { it.questions }.size)
        }
    }

    /**
     * A chapter test personalised before it starts: its preparation's Personalize opens the
     * personalize screen (the test's papers by year), a paper is ticked, and the screen's Start Test
     * (PersonalizeButtonContent) opens the test of that paper's questions alone.
     */
    @Test
    fun personalizedChapterTestStartsWithTheChosenPaper() {
        val home = PyqStart.open("tellefen://past-questions")
        waitFor(home, "Mathematics")
        AppStart.click(home, "Mathematics")
        waitFor(home, "Quadratic Equations")
        AppStart.click(home, "Quadratic Equations")
        waitFor(home, "Practice Performance")
        AppStart.click(home, "Start Test")
        waitFor(home, "Strict Mode")
        AppStart.click(home, "Personalize")
        assertTrue(AppStart.until { AppStart.route(home) == "past-question-personalize" })
        waitFor(home, "JEE Main 2023 (6 Apr Shift 2) (Qs: 2)")
        AppStart.capture("personalize", home)
        // Nothing chosen yet: no questions, no start.
        val start = AppStart.find(home) { node ->
            node.config.contains(SemanticsActions.OnClick) && (listOf(node) + node.children)
                .any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Start Test" } }
        }
        assertTrue(AppStart.texts(home).toString(), start != null && start.config.contains(SemanticsProperties.Disabled))
        tick(home, "JEE Main 2023 (6 Apr Shift 2) (Qs: 2)", beside = 1)
        AppStart.onTestScreen(home) {
            AppStart.click(home, "Start Test")
            assertTrue(AppStart.until { AppStart.route(home) == "past-question-test" })
            val session = api.ApiClient.gson.fromJson(sharedPreferences("pq-mng-v1").getString("ls", null), PastYearQuestionSession::class.java)
            assertEquals("personalized", session.testType)
            assertEquals(listOf("JEE Main 2023 (6 Apr Shift 2)", "JEE Main 2023 (6 Apr Shift 2)"),
                QuestionRepository.latestPastYearQuestions.flatMap { it.questions }.map { it.paperTitle })
        }
    }

    /**
     * P8: a personalised test of two subjects built on the multi-subject screen (the subjects, then
     * each one's chapter, paper and question type, one tab a subject, then the test's settings) opens
     * as a test of both.
     */
    @Test
    fun multiSubjectTestIsBuiltAndOpened() {
        val home = PyqStart.open("tellefen://past-questions/personalized-multiple-subject-test")
        assertEquals("past-question-pesonalized-multiple-subject-test", AppStart.route(home))
        waitFor(home, "Chemistry")
        AppStart.click(home, "Physics")
        AppStart.click(home, "Chemistry")
        AppStart.click(home, "Next")
        // Each step: the Physics tab first, then the Chemistry tab.
        fun eachSubject(physics: String, chemistry: String, choose: (String) -> Unit) {
            waitFor(home, physics)
            choose(physics)
            AppStart.click(home, "Chemistry")
            waitFor(home, chemistry)
            choose(chemistry)
        }
        eachSubject("Kinematics", "Mole Concept") { tick(home, it, beside = 1) }
        AppStart.click(home, "Proceed to choose papers")
        eachSubject("JEE Main 2024 (27 Jan Shift 1)", "JEE Main 2024 (27 Jan Shift 1)") { tick(home, it) }
        AppStart.click(home, "Proceed to choose question types")
        // The 2024 paper's single-correct questions: two of kinematics, one of the mole concept, 2 min each.
        eachSubject("Single correct", "Single correct") { AppStart.click(home, it) }
        AppStart.click(home, "Proceed to Next")
        waitFor(home, "Total Questions available is 2")
        AppStart.type(home, "Title", "Kinematics and moles")
        AppStart.click(home, "Chemistry")
        waitFor(home, "Total Questions available is 1")
        AppStart.onTestScreen(home) {
            AppStart.click(home, "Start Test")
            assertTrue(AppStart.until { AppStart.route(home) == "past-question-test" })
            waitFor(home, "Physics: kinematics")
            AppStart.capture("multi-subject-test", home)
            assertTrue(AppStart.texts(home).toString(), "Kinematics and moles" in AppStart.texts(home))
            val session = api.ApiClient.gson.fromJson(sharedPreferences("pq-mng-v1").getString("ls", null), PastYearQuestionSession::class.java)
            assertEquals(Triple("Kinematics and moles", 360_000L, setOf("Physics: kinematics", "Chemistry: mole-concept")),
                Triple(session.title, session.maxTime, QuestionRepository.latestPastYearQuestions.map { it.title }.toSet()))
            assertEquals(3, QuestionRepository.latestPastYearQuestions.flatMap { it.questions }.size)
            // Quit leads back to the test's settings, which stay: the test does not open again.
            home.onBackPressedDispatcher.onBackPressed()
            waitFor(home, "Quit the test?")
            AppStart.click(home, "Quit")
            repeat(150) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); Thread.sleep(10) }
            assertEquals("past-question-pesonalized-multiple-subject-test", AppStart.route(home))
        }
    }

    /** P8's chapter step does not go on while a chosen subject has no chapter, and names that subject. */
    @Test
    fun multiSubjectStepWithoutChaptersIsRefused() {
        val home = PyqStart.open("tellefen://past-questions/personalized-multiple-subject-test")
        waitFor(home, "Chemistry")
        AppStart.click(home, "Physics")
        AppStart.click(home, "Chemistry")
        AppStart.click(home, "Next")
        waitFor(home, "Kinematics")
        tick(home, "Kinematics", beside = 1)
        AppStart.click(home, "Proceed to choose papers")
        assertEquals("Please select Chemistry chapters", ShadowToast.getTextOfLatestToast())
        AppStart.idle(1_000)
        assertTrue(AppStart.texts(home).toString(), "Proceed to choose papers" in AppStart.texts(home))
    }

    /** Taps the check box of every row that shows [text] (the box is the row's node [beside] its text: before it, unless told). */
    private fun tick(home: HomeActivity, text: String, beside: Int = -1) {
        fun boxes(node: SemanticsNode): List<SemanticsNode> =
            node.children.withIndex().filter { (_, c) -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                .mapNotNull { (i, _) -> node.children.getOrNull(i + beside)?.takeIf { it.config.contains(SemanticsActions.OnClick) } } +
                node.children.flatMap { boxes(it) }
        fun composeRoots(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val found = { AppStart.roots(home).flatMap { composeRoots(it) }.flatMap { boxes(it) } }
        val count = found().size
        check(count > 0) { "no check box beside \"$text\": ${AppStart.texts(home)}" }
        // Each box looked up again after the last tap recomposed the screen.
        for (i in 0 until count) {
            found()[i].config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.until(1_000) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); false }
        }
    }

    /**
     * Runs the main looper with its clock moving a frame at a time until [text] shows [times] times; each time
     * the Compose roots are drawn, which measures and places what was composed (here nothing else does).
     */
    private fun waitFor(home: HomeActivity, text: String, times: Int = 1) {
        fun composeViews(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        check(AppStart.until(20_000) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            AppStart.roots(home).flatMap { composeViews(it) }.map { it.view }.filter { it.width > 0 }
                .forEach { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888))) }
            AppStart.texts(home).count { text in it } >= times
        }) { "\"$text\" not on screen $times times: ${AppStart.texts(home)}" }
    }
}
