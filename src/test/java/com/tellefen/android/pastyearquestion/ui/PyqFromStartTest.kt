package com.tellefen.android.pastyearquestion.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.question.Question
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.dialogs.TestFinishedDialog
import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTestOrPracticeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTimeActions
import com.tellefen.android.pastyearquestion.ui.navigation.test.LiteTestFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
import com.tellefen.app.common.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import storage.sharedPreferences
import testsupport.AppStart
import java.util.concurrent.TimeUnit

/**
 * The past-year question screens' jobs (P1-P6, P11, P16-P18) run from the app's start: the app
 * started as a first run starts it, the shipped user Meena signed in (Home sends a signed-out
 * user's links back Home), then the job's screen reached through its link and acted on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PyqFromStartTest {
    /** Starts the app, signs Meena in through the app's login model and opens [link] in Home. */
    private fun open(link: String): HomeActivity {
        AppStart.home()
        AppStart.signIn("meena@mail.example", "Meena!789Q")
        return AppStart.open(link)
    }

    /** Opens the PYQ home's Papers tab, with the exam's 2024 paper listed. */
    private fun papers(): HomeActivity {
        val home = open("tellefen://past-questions")
        waitFor(home, "Physics")
        AppStart.click(home, "Papers")
        waitFor(home, "JEE Main 2024 (27 Jan Shift 1)")
        return home
    }

    /** Runs the main looper with its clock moving a frame at a time (animations, pager scrolls) until [text] shows. */
    private fun waitFor(home: HomeActivity, text: String) {
        check(AppStart.until(20_000) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            AppStart.texts(home).any { text in it }
        }) { "\"$text\" not on screen: ${AppStart.texts(home)}" }
    }

    /** P1: the PYQ home for the chosen exam shows its subjects and, on the second tab, its papers. */
    @Test
    fun pyqHomeShowsTheExamsSubjectsAndPapers() {
        val home = open("tellefen://past-questions")
        assertEquals("past-question-home", AppStart.route(home))
        waitFor(home, "Physics")
        waitFor(home, "Personalized Test")
        AppStart.capture("pyq-home", home)
        AppStart.click(home, "Papers")
        waitFor(home, "JEE Main 2024 (27 Jan Shift 1)")
        AppStart.capture("pyq-papers", home)
    }

    /**
     * P1's third tab: the exam's mock tests, through MockTestsContent (the
     * group's title, then its tests); a test opens in the test series at its status sheet.
     */
    @Test
    fun pyqHomesMockTestsOpenInTheTestSeries() {
        val home = open("tellefen://past-questions")
        waitFor(home, "Mock Tests")
        AppStart.click(home, "Mock Tests")
        waitFor(home, "JEE Main Mock Test 1")
        AppStart.capture("pyq-mock-tests", home)
        assertTrue(AppStart.texts(home).toString(), "JEE Main 2025" in AppStart.texts(home))
        AppStart.click(home, "JEE Main Mock Test 1")
        waitFor(home, "Start Test")
    }

    /**
     * P2: a subject of the PYQ home leads to its chapters, and a chapter opens under its title with
     * its practice performance card, whose "Start Test" prepares the chapter's test.
     */
    @Test
    fun aSubjectLeadsToItsChaptersAndAChapterToItsQuestions() {
        val home = open("tellefen://past-questions")
        waitFor(home, "Physics")
        AppStart.click(home, "Mathematics")
        waitFor(home, "Quadratic Equations")
        AppStart.capture("pyq-chapters", home)
        AppStart.click(home, "Quadratic Equations")
        AppStart.idle(3000)
        AppStart.capture("pyq-chapter", home)
        assertEquals("Quadratic Equations", home.supportActionBar?.title)
        assertEquals("past-question-chapter/{id}", AppStart.route(home))
        waitFor(home, "Practice Performance")
        AppStart.click(home, "Start Test")
        waitFor(home, "Strict Mode")
        AppStart.capture("pyq-chapter-test-prepare", home)
        assertTrue(AppStart.route(home)!!.startsWith("past-question-prepare"))
        assertTrue("Chapter Test" in AppStart.texts(home))
    }

    /** P2: a menu item another screen adds while the chapters show goes to that screen; the chapters' statistics type stays. */
    @Test
    fun anotherScreensMenuItemIsLeftToItsOwnHandler() {
        val home = open("tellefen://past-questions")
        waitFor(home, "Physics")
        AppStart.click(home, "Mathematics")
        waitFor(home, "Quadratic Equations")
        val type = { androidx.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("pyq_chapter_statistics_type", null) }
        val before = type()
        var handled = false
        home.addMenuProvider(object : androidx.core.view.MenuProvider {
            override fun onCreateMenu(menu: android.view.Menu, inflater: android.view.MenuInflater) { menu.add(0, 1, 0, "Other") }
            override fun onMenuItemSelected(item: android.view.MenuItem) = (item.itemId == 1).also { handled = it }
        })
        AppStart.idle()
        home.findViewById<androidx.appcompat.widget.Toolbar>(com.tellefen.app.R.id.toolbar)!!.menu.performIdentifierAction(1, 0)
        assertTrue(handled)
        assertEquals(before, type())
    }

    /** P16: a chapter's PYQ statistics link shows its year-wise weightage, newest year first. */
    @Test
    fun aChaptersPyqStatisticsShowItsYears() {
        val home = open("tellefen://past-questions/pyq-stats/kinematics")
        assertEquals("past-question--pyq-stats/{id}", AppStart.route(home))
        waitFor(home, "2022")
        AppStart.capture("pyq-stats", home)
        val years = AppStart.texts(home).filter { it.matches(Regex("20\\d\\d")) }
        assertEquals(listOf("2024", "2023", "2022"), years)
    }

    /** P17: a subject's statistics link shows its chapters' year-wise figures under the subject's title, each chapter's newest year first. */
    @Test
    fun aSubjectsPracticeStatisticsShowItsChapters() {
        val home = open("tellefen://past-questions/subject/physics/statistics?title=Physics")
        waitFor(home, "Kinematics")
        AppStart.capture("pyq-subject-stats", home)
        val texts = AppStart.texts(home)
        assertTrue("Physics Chapters Statistics" in texts)
        assertEquals(texts.toString(), "2024", texts[texts.indexOf("Kinematics") + 1])
    }

    /**
     * P3: a year paper on the PYQ home's Papers tab leads to its practice, prepared over the paper's
     * sections, and started: the practice screen opens on the paper's sections.
     */
    @Test
    fun aYearPaperLeadsToItsSections() {
        val home = papers()
        AppStart.click(home, "Practice")
        waitFor(home, "Begin test")
        AppStart.capture("pyq-paper-prepare", home)
        assertTrue(AppStart.route(home)!!.startsWith("past-question-prepare"))
        assertTrue(listOf("Physics", "Chemistry", "Maths").all { it in AppStart.texts(home) })
        AppStart.onTestScreen(home) {
            AppStart.click(home, "Begin test")
            waitFor(home, "Mathematics")
            AppStart.capture("pyq-paper-sections", home)
            assertEquals("past-question-test", AppStart.route(home))
            assertEquals(listOf("JEE Main 2024 (27 Jan Shift 1)", "Physics", "Chemistry", "Mathematics"), AppStart.texts(home).take(4))
        }
    }

    /** P1: a paper's card shows the date the server gives when the papers reload on the user's return. */
    @Test
    fun aPapersCardShowsItsNewDateAfterAReload() {
        val home = papers()
        val format = java.text.SimpleDateFormat("dd, MMMM yyyy 'at' hh:mm aa", java.util.Locale.US)
        waitFor(home, format.format(java.util.Date.from(java.time.Instant.parse("2024-01-27T09:00:00Z"))))
        val paper = stubserver.MetadataData.papers.first { it["metaId"].asString == "jee-main-2024-jan-27-s1" }
        paper.addProperty("date", "2024-01-28T09:00:00Z")
        try {
            AppStart.backgroundAndBack(home)
            waitFor(home, format.format(java.util.Date.from(java.time.Instant.parse("2024-01-28T09:00:00Z"))))
        } finally {
            paper.addProperty("date", "2024-01-27T09:00:00Z")
        }
    }

    /** P6: a year paper's "Take Test" checks the account's test quota, then prepares the timed test over the paper's questions. */
    @Test
    fun aYearPapersTestIsPreparedWithinTheQuota() {
        val home = papers()
        AppStart.click(home, "Take Test")
        waitFor(home, "Strict Mode")
        AppStart.capture("pyq-paper-test-prepare", home)
        assertTrue(AppStart.route(home)!!.startsWith("past-question-prepare"))
        val texts = AppStart.texts(home)
        assertEquals("10", texts[texts.indexOf("Questions") + 1])
        assertEquals("40", texts[texts.indexOf("Marks") + 1])
        assertTrue("Paper Test" in texts)
        // The time editor starts at the test's time in whole minutes: ten questions of two minutes.
        val prepare = screen(home) as PrepareTestOrPracticeFragment
        assertEquals(20L, (PrepareTimeActions(prepare, 2).invoke() as androidx.compose.runtime.MutableLongState).longValue)
    }

    /**
     * P6: the timed test's question drawer (its navigation) shows the paper's sections once opened;
     * a section opened and one of its question numbers tapped moves the test to that question.
     */
    @Test
    fun aTestsNavigationOpensAQuestion() {
        val home = papers()
        AppStart.onTestScreen(home) {
            AppStart.click(home, "Take Test")
            waitFor(home, "Strict Mode")
            beginTest(home, "past-question-test")
            val test = home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
            waitFor(home, "Chemistry")
            // The drawer tells its navigation it opened only once it has been laid out.
            val drawer = test.requireView() as androidx.drawerlayout.widget.DrawerLayout
            check(AppStart.until(20_000) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); drawer.isLaidOut }) { "drawer not laid out" }
            drawer.openDrawer(androidx.core.view.GravityCompat.END, false)
            waitFor(home, "Not Seen")
            AppStart.capture("pyq-test-navigation", home)
            // The paper's sections: Physics (questions 1-5), Chemistry (6-8), Mathematics (9 and 10),
            // tapped in the drawer's own content (the test screen's tabs show the sections too).
            val navigation = test.childFragmentManager.findFragmentById(com.tellefen.app.R.id.navigation_container)!!.requireView()
            fun tap(text: String) {
                val root = (navigation as android.view.ViewGroup).getChildAt(0) as androidx.compose.ui.platform.ViewRootForTest
                fun find(node: SemanticsNode): SemanticsNode? =
                    if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node else node.children.firstNotNullOfOrNull { find(it) }
                var at = find(root.semanticsOwner.unmergedRootSemanticsNode)
                while (at != null && !at.config.contains(SemanticsActions.OnClick)) at = at.parent
                checkNotNull(at) { "nothing to tap shows \"$text\" in the drawer: ${AppStart.texts(navigation)}" }.config[SemanticsActions.OnClick].action!!.invoke()
            }
            tap("Mathematics")
            check(AppStart.until(20_000) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); "9" in AppStart.texts(navigation) }) {
                "the section's numbers did not show: ${AppStart.texts(navigation)}"
            }
            AppStart.capture("pyq-test-navigation-group", home)
            assertEquals(0, test.binding!!.pager.currentItem)
            tap("9")
            check(AppStart.until(20_000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                test.binding!!.pager.currentItem == 8
            }) { "the test stayed at question ${test.binding!!.pager.currentItem + 1}" }
        }
    }

    /** The screen Home's navigation shows. */
    private fun screen(home: HomeActivity) =
        home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!

    /** The nodes that take a tap, in drawing order, in the window (Home or a dialog) showing [text]. */
    private fun tappable(home: HomeActivity, text: String): List<SemanticsNode> {
        val root = AppStart.roots(home).last { text in AppStart.texts(it) }
        fun roots(view: android.view.View): List<SemanticsNode> = when (view) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) + node.children.flatMap { all(it) }
        return roots(root).flatMap { all(it) }
    }

    private fun SemanticsNode.tap() { config[SemanticsActions.OnClick].action!!.invoke() }

    /** Taps the prepare step's "Begin test" and waits until the test screen at [route] is open. */
    private fun beginTest(home: HomeActivity, route: String) {
        AppStart.click(home, "Begin test")
        check(AppStart.until(20_000) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            AppStart.route(home) == route
        }) { "no test opened: ${AppStart.texts(home)}" }
    }

    /** The device online and Meena paid, the Quadratic Equations chapter test's link opens its prepare step. */
    private fun openQuadraticEquationsTest(): HomeActivity {
        testsupport.DeviceNetwork.online()
        testsupport.Backend.start().state.paidUsers += "u-meena"
        return open("tellefen://past-questions/take-test/quadratic-equations?title=Quadratic%20Equations").also { waitFor(it, "Begin test") }
    }

    /** The session the prepare step stored for the test or practice screen. */
    private fun storedSession(): PastYearQuestionSession =
        api.ApiClient.gson.fromJson(sharedPreferences("pq-mng-v1").getString("ls", null), PastYearQuestionSession::class.java)

    /**
     * P5: a chapter's second practice, its session saved on the account by the first, opens the
     * resume / start-over sheet under the chapter's title with its two choices. The first (resume,
     * chosen already) opens the practice's prepare step with the saved answers on the device; the
     * second (start over) empties the session on the account and opens the prepare step.
     */
    @Test
    fun aSavedPracticeIsResumedOrStartedOver() {
        AppStart.home()
        AppStart.signIn("meena@mail.example", "Meena!789Q")
        runBlocking {
            PracticeSessionImpl.submit(PracticeSession("mole-concept").apply {
                state.lastQuestionId = "pq-mc-1"
                state.userState["pq-mc-1"] = Question.UserPracticeState(isRight = true, state = QuestionState.ANSWERED, selectedIndex = mutableListOf(1))
            })
        }
        fun choose(choice: Int) {
            val home = AppStart.open("tellefen://past-questions/take-practice/mole-concept?title=Mole%20Concept")
            waitFor(home, "Continue")
            AppStart.capture("pyq-practice-resume-sheet", home)
            assertTrue(AppStart.texts(home).toString(), "Mole Concept" in AppStart.texts(home) && "START OVER" in AppStart.texts(home))
            // The two choices, then Continue.
            val choices = tappable(home, "Continue")
            assertEquals(3, choices.size)
            choices[choice].tap()
            waitFor(home, "Continue")
            tappable(home, "Continue").last().tap()
            check(AppStart.until(20_000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                AppStart.route(home)?.startsWith("past-question-prepare") == true
            }) { "no prepare step: ${AppStart.texts(home)}" }
        }
        choose(0)
        val resumed = api.ApiClient.gson.fromJson(sharedPreferences("pq-mng-v1").getString("lps", null), PracticeSession::class.java)
        assertEquals(setOf("pq-mc-1"), resumed.state.userState.keys)
        choose(1)
        val service = testsupport.Backend.server.service("past-question.api.example") as stubserver.PastQuestionService
        assertEquals(0, service.users.getValue("u-meena").practice.getValue("mole-concept")["state"].asJsonObject["userState"].asJsonObject.size())
    }

    /**
     * P6 in strict mode: the prepare step's strict switch turned on, Begin test stores a strict
     * session and shows the strict-mode sheet, which readies the test and lists its checks.
     */
    @Test
    fun aStrictTestOpensTheStrictModeSheet() {
        testsupport.Backend.start().state.paidUsers += "u-meena"
        val home = open("tellefen://past-questions/take-test/laws-of-motion?title=Laws%20of%20Motion")
        waitFor(home, "Strict Mode")
        AppStart.onTestScreen(home) {
            AppStart.find(home) { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }!!.tap()
            AppStart.click(home, "Begin test")
            waitFor(home, "Airplane Mode Enabled")
            AppStart.capture("pyq-strict-sheet", home)
            assertTrue(AppStart.texts(home).toString(), "Test is ready" in AppStart.texts(home))
            assertEquals("Laws of Motion" to true, storedSession().let { it.title to it.isStrict })
        }
    }

    /**
     * Answers the question [questionId] once its page shows, as the page's script does when the
     * user picks an answer: the option or value chosen through the "Android" bridge, then whether
     * it is right.
     */
    private fun answer(home: HomeActivity, questionId: String, right: Boolean) {
        // The pages on screen (a pager keeps its last page beside the window).
        fun pages(view: android.view.View): List<QuestionJSInterface> = when {
            view is android.webkit.WebView -> listOfNotNull(org.robolectric.Shadows.shadowOf(view).getJavascriptInterface("Android") as? QuestionJSInterface)
                .filter { view.isShown && IntArray(2).also { view.getLocationOnScreen(it) }[0] in 0 until view.rootView.width }
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { pages(view.getChildAt(it)) }
            else -> emptyList()
        }
        var page: QuestionJSInterface? = null
        check(AppStart.until(20_000) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            page = AppStart.roots(home).flatMap { pages(it) }.firstOrNull { it.getQuestion().questionId == questionId }
            page != null
        }) { "question $questionId not on screen" }
        val question = page!!.getLangQuestion()
        val options = question.options
        if (options == null) page!!.setEnteredValue(if (right) question.answer!! else "0")
        else page!!.selectOption(options.first { (it.identifier in question.correctOptions) == right }.identifier)
        page!!.setRight(right)
    }

    /**
     * The test's finish sheet once it has counted the answers: right, wrong, left and the score;
     * its Submit then submits the test and its analysis opens with the server's [score].
     */
    private fun finishSheet(home: HomeActivity, test: androidx.fragment.app.Fragment, counts: List<String>, score: String) {
        var sheet: TestFinishedDialog? = null
        check(AppStart.until(20_000) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            sheet = test.childFragmentManager.fragments.filterIsInstance<TestFinishedDialog>().firstOrNull()
            sheet?.binding?.actionButton?.isEnabled == true
        }) { "no finish sheet: ${AppStart.texts(home)}" }
        AppStart.capture("pyq-test-finish-sheet", home)
        val binding = sheet!!.binding!!
        assertEquals(counts, listOf(binding.correctCount, binding.incorrectCount, binding.skippedCount, binding.score).map { it.text.toString() })
        binding.actionButton.performClick()
        check(AppStart.until(20_000) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            AppStart.route(home) == "past-question-test-analysis"
        }) { "no analysis opened: ${AppStart.texts(home)}" }
        waitFor(home, score)
        AppStart.capture("pyq-test-submitted", home)
    }

    /**
     * P6 on the default Swipe layout, the device online: a chapter test, one answer right, one
     * wrong and one left, is submitted from its question drawer's button through the finish sheet,
     * which counts them.
     */
    @Test
    fun aSwipeTestIsSubmittedFromItsDrawer() {
        val home = openQuadraticEquationsTest()
        AppStart.onTestScreen(home) {
            beginTest(home, "past-question-test")
            val test = screen(home) as TestFragment
            // Oldest year first: the 2023 integer and multiple-choice questions, then the 2024 one.
            answer(home, "pq-qe-2", right = true)
            // The files its page links (scripts, style sheets, images) open from the app's assets.
            val page = test.childFragmentManager.fragments.firstNotNullOf { (it as? com.tellefen.android.pastyearquestion.ui.navigation.test.QuestionFragment)?.webView }
            Regex("file:///android_asset/([^\"]+)").findAll(org.robolectric.Shadows.shadowOf(page).lastLoadDataWithBaseURL.data)
                .forEach { home.applicationContext.assets.open(it.groupValues[1]).close() }
            test.binding!!.pager.currentItem = 1
            answer(home, "pq-qe-3", right = false)
            val drawer = test.requireView() as androidx.drawerlayout.widget.DrawerLayout
            check(AppStart.until(20_000) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); drawer.isLaidOut }) { "drawer not laid out" }
            drawer.openDrawer(androidx.core.view.GravityCompat.END, false)
            waitFor(home, "Submit Test")
            AppStart.click(home, "Submit Test")
            finishSheet(home, test, listOf("1", "1", "1", "3.00/12.00"), "Score: 3.0/12.0")
        }
    }

    /** P3: the test link with no test under way goes back to Home. */
    @Test
    fun theTestLinkWithNoTestUnderWayGoesBack() {
        val home = open("tellefen://past-questions/test")
        AppStart.onTestScreen(home) {
            check(AppStart.until { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); AppStart.route(home) == "home" }) { "the test screen stayed: ${AppStart.route(home)}" }
        }
    }

    /**
     * P3/P6, the device online: Back in a timed test asks whether to quit; Quit leaves the test,
     * nothing submitted, for the screen below its prepare step (Home, where the link was opened).
     */
    @Test
    fun aTestIsQuitFromBack() {
        val home = openQuadraticEquationsTest()
        val service = testsupport.Backend.server.service("past-question.api.example") as stubserver.PastQuestionService
        val submitted = service.users["u-meena"]?.tests?.size
        AppStart.onTestScreen(home) {
            beginTest(home, "past-question-test")
            home.onBackPressedDispatcher.onBackPressed()
            waitFor(home, "Quit the test?")
            AppStart.click(home, "Quit")
            check(AppStart.until(20_000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                AppStart.route(home) == "home"
            }) { "the test stayed: ${AppStart.route(home)} ${AppStart.texts(home)}" }
            AppStart.idle(2_000)
            assertEquals(submitted, service.users["u-meena"]?.tests?.size)
        }
    }

    /**
     * P6 on the "Previous & Next" layout, the device online: the test's subtitle is its title; when
     * its time runs out the finish sheet opens, counts the answer right and the one wrong, and
     * submits the test.
     */
    @Test
    fun aPreviousAndNextTestIsSubmittedWhenTimeIsUp() {
        testsupport.DeviceNetwork.online()
        testsupport.Backend.start().state.paidUsers += "u-meena"
        val home = open("tellefen://past-questions/take-test/laws-of-motion?title=Laws%20of%20Motion")
        waitFor(home, "Previous & Next")
        // The layout's radio button sits before its label.
        val row = AppStart.find(home) { node -> node.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Previous & Next" } } }!!
        row.children[row.children.indexOfFirst { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Previous & Next" } } - 1].tap()
        try {
            AppStart.onTestScreen(home) {
                beginTest(home, "past-question-lite-test")
                val test = screen(home) as LiteTestFragment
                answer(home, "pq-lom-2", right = true)
                test.binding!!.nextButton.performClick()
                // Leaving the app and coming back keeps the question on screen.
                test.parentFragmentManager.beginTransaction().setMaxLifecycle(test, androidx.lifecycle.Lifecycle.State.STARTED).commitNow()
                test.parentFragmentManager.beginTransaction().setMaxLifecycle(test, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow()
                answer(home, "pq-lom-1", right = false)
                assertEquals("Laws of Motion", test.binding!!.toolbar.subtitle)
                // The clock runs on until the test's time is up.
                check(AppStart.until(120_000) {
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                    test.viewModel.timeUpLive.value == true
                }) { "the time did not run out: ${test.binding?.toolbar?.title}" }
                finishSheet(home, test, listOf("1", "1", "0", "3.00/8.00"), "Score: 3.0/8.0")
            }
        } finally {
            // The layout chosen stays the next test's default: the other tests take the Swipe layout.
            sharedPreferences("pq-mng-v1").edit().putString("last_layout", "default").commit()
        }
    }

    /** P5: a chapter's practice link, with no saved session, starts a new practice at its prepare screen. */
    @Test
    fun aChaptersPracticeStartsANewSession() {
        val home = open("tellefen://past-questions/take-practice/kinematics?title=Kinematics")
        waitFor(home, "Begin test")
        AppStart.capture("pyq-chapter-practice", home)
        assertTrue(AppStart.route(home)!!.startsWith("past-question-prepare"))
        assertTrue("Order of questions" in AppStart.texts(home))
    }

    /**
     * P4: a chapter's topics link lists the chapter's topics under the link's title; a topic's menu
     * opens the topic's PYQ statistics, and its "Questions" the test of the topic's questions.
     */
    @Test
    fun aChaptersTopicsAreListed() {
        val home = open("tellefen://past-questions/chapter/topics/kinematics?title=Kinematics")
        assertEquals("past-question-topics/{id}/{title}", AppStart.route(home))
        waitFor(home, "Projectile Motion")
        AppStart.capture("pyq-chapter-topics", home)
        assertTrue(listOf("Motion in a Straight Line", "Relative Velocity").all { it in AppStart.texts(home) })
        // A topic's menu (its button without a label) offers the topic's PYQ statistics.
        fun SemanticsNode.anyText(): Boolean = config.contains(SemanticsProperties.Text) || children.any { it.anyText() }
        val menu = AppStart.find(home) { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && !it.anyText() }!!
        // The menu's opening animation runs only as the clock moves: frames come only as the
        // clock is moved, a step at a time.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        menu.config[SemanticsActions.OnClick].action!!.invoke()
        fun frames(done: () -> Boolean) = (0 until 600).any { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); done() }
        var item: SemanticsNode? = null
        check(frames {
            item = popupNode { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Stats monitoring" } }
            item != null
        }) { "no topic menu" }
        var clickable = item
        while (clickable != null && !clickable.config.contains(SemanticsActions.OnClick)) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
        check(frames { AppStart.route(home) == "past-question--pyq-stats/{id}" }) { "the topic's statistics did not open: ${AppStart.route(home)}" }
        frames { popupNode { true } == null }
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        assertEquals("kinematics.motion-in-a-line", AppStart.navController(home).currentBackStackEntry?.arguments?.getString("id"))
        // Back on the topics, the first topic's "Questions" opens the test of its questions.
        AppStart.navController(home).popBackStack()
        waitFor(home, "Projectile Motion")
        AppStart.onTestScreen(home) {
            AppStart.click(home, "Questions")
            waitFor(home, "Strict Mode")
            beginTest(home, "past-question-test")
            val topicsQuestions = listOf("A car starts from rest", "A ball is dropped from a height of 45 m")
            check(AppStart.until(20_000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                (AppStart.pageBridge(home) as? QuestionJSInterface)?.getLangQuestion()?.content.orEmpty().let { shown -> topicsQuestions.any { it in shown } }
            }) { "the topic's questions did not show: ${AppStart.texts(home)}" }
            AppStart.capture("pyq-topic-questions", home)
        }
    }

    /** The first node of an open popup window (a dropdown menu) that [match]es. */
    private fun popupNode(match: (SemanticsNode) -> Boolean): SemanticsNode? {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<android.view.View>
        fun roots(view: android.view.View): List<SemanticsNode> = when (view) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(node: SemanticsNode): SemanticsNode? = if (match(node)) node else node.children.firstNotNullOfOrNull { find(it) }
        return views.toList().filter { it.javaClass.name.contains("Popup") }.flatMap { roots(it) }.firstNotNullOfOrNull { find(it) }
    }

    /**
     * P18: the question page's report link (the page's script calls the "Android" bridge) opens the
     * report sheet; the report, with its type and details, reaches the server for that question.
     */
    @Test
    fun aQuestionIsReportedFromItsPage() {
        val home = papers()
        AppStart.click(home, "Practice")
        waitFor(home, "Begin test")
        AppStart.onTestScreen(home) {
            AppStart.click(home, "Begin test")
            var page: com.tellefen.android.design.html.QuestionJSInterface? = null
            check(AppStart.until(20_000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                page = AppStart.pageBridge(home) as? com.tellefen.android.design.html.QuestionJSInterface
                page != null
            }) { "no question page" }
            val questionId = page!!.getQuestion().questionId
            page!!.reportQuestion()
            waitFor(home, "Wrong answer")
            AppStart.click(home, "Wrong answer")
            waitFor(home, "Reason")
            AppStart.type(home, "Reason", "Option B is the right one")
            AppStart.capture("pyq-report", home)
            AppStart.click(home, "Report")
            val service = testsupport.Backend.server.service("past-question.api.example") as stubserver.PastQuestionService
            check(AppStart.until(20_000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                service.users.values.any { it.reports.isNotEmpty() }
            }) { "no report sent" }
            val report = service.users.values.flatMap { it.reports }.single()
            assertEquals(questionId, report["question_id"].asString)
            assertEquals("wrong-answer", report["type"].asString)
            assertEquals("Option B is the right one", report["details"].asString)
        }
    }

    /**
     * P11: a past test's retake link offers the retake form; "Not attempted and wrong" retakes the
     * four questions the test missed (the server picks them from the test's answers), under the
     * name typed, and the test screen opens on them.
     */
    @Test
    fun aPastTestIsRetakenOverItsMissedQuestions() {
        AppStart.home()
        AppStart.signIn("meena@mail.example", "Meena!789Q")
        // A 20-minute kinematics test on Meena's account: the first question answered right, the second wrong.
        val test = kotlinx.coroutines.runBlocking {
            val groups = com.tellefen.android.pastyearquestion.PastQuestionService.instance
                .getQuestionMeta("kinematics", topicWise = false, chapterWise = false, userStats = false)
            val questions = groups.flatMap { it.questions }.associateBy { it.questionId }
            questions.getValue("pq-kin-1").userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(1) }
            questions.getValue("pq-kin-2").userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(0) }
            BookmarkQuestionSafeCalls.saveTest(PastYearQuestionTest.create(groups,
                PastYearQuestionSession(title = "Kinematics", isTest = true, exam = "jee-main", maxTime = 20 * 60_000L)), forceRemote = true)
        }
        val home = AppStart.open("tellefen://past-questions/test/retake/${test.testId}")
        assertEquals("past-question-retake-test/{testId}", AppStart.route(home))
        waitFor(home, "Same as Before (20 mins)")
        AppStart.type(home, "Test Name", "Kinematics again")
        // The form's radio buttons, in order: not attempted, not attempted and wrong, full; same time, custom.
        val radios = mutableListOf<SemanticsNode>()
        AppStart.find(home) { if (it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton) radios += it; false }
        radios[1].config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.capture("pyq-retake", home)
        AppStart.onTestScreen(home) {
            AppStart.click(home, "Retake Test")
            check(AppStart.until(20_000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                AppStart.route(home) == "past-question-test"
            }) { "no test opened: ${AppStart.texts(home)}" }
            waitFor(home, "Kinematics again")
            AppStart.capture("pyq-retake-test", home)
            val screen = home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as com.tellefen.android.pastyearquestion.ui.navigation.test.TestFragment
            assertEquals(listOf("pq-kin-2", "pq-kin-3", "pq-kin-4", "pq-kin-5"), screen.viewModel.questionList.map { it.questionId })
        }
    }
}
