/*
 * Drives the personalised-test flow from end to end against the backend that Backend.start()
 * serves, with Robolectric supplying the Android environment. signIn runs before each test and
 * points ApiClient at that backend with a fresh bearer token. build walks the chapter, paper and
 * question-type steps through ChaptersViewModel and its coroutines. The main test saves the
 * result, pages the history and opens the analysis through a navigation deep link. awaitLoaded is
 * the polling loop the screen checks share: it drains the main looper and retries until a view
 * model's state settles, because that work finishes after the call that starts it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.appcompat.app.AppCompatActivity
import android.net.Uri
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import app.request.SubjectPersonalizedTestQuestionsRequest
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.navigation.test.AppConstants
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsPagingSource
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterActionRetry
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChaptersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.GetQuestionTypesCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.GetQuestionsCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.PrepareViewModelCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Backend
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * P7, P9 and P10 against the replacement backend: a personalised single-subject test is built
 * from chapters, papers and question types, taken and submitted; it shows in the tests history,
 * and its analysis reads the server's score and groups the questions by outcome and by type.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalizedTestTest {

    @Before
    fun signIn() {
        // The token is random per test, and the server maps it to the user id user-<token>, the
        // same id the cached user data below carries, so each test runs as a new user with an
        // empty history.
        val server = Backend.start()
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        val token = UUID.randomUUID().toString()
        server.state.sessions[token] = "user-$token"
        // Signed in as the auth layer leaves it: the cached user makes tests live on the account.
        ApiClient.appContext.getSharedPreferences("core.auth", 0).edit()
            .putString("user.data", """{"id":"user-$token","name":"Asha","email":"asha@example.com"}""").commit()
        // Every request ApiClient sends now carries the token; rebuildClient follows so the client
        // is made again with this interceptor in place.
        ApiClient.authInterceptor = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        ApiClient.rebuildClient()
    }

    /** The personalised steps for physics, asking for [limit] questions. */
    private fun build(limit: Long): List<PastYearQuestionGroup> = runBlocking {
        // Mirrors a user's choices with nothing left out: every chapter of every chapter group,
        // then every paper those chapters have, then every question type the server returns, so
        // only limit narrows the test.
        val viewModel = ChaptersFragment.ChaptersViewModel()
        val chapters = PastQuestionService.repository.fetchQuestion("in", "engineering", "jee-main", "physics", false)
        viewModel.selectedChapters = chapters.chapters.flatMap { it.chapters.orEmpty() }.toSet()
        viewModel.selectedPapers = PastQuestionService.repository.fetchQuestionsByIds(viewModel.selectedChapters.toList(), false)
            .flatMap { it.papers.orEmpty() }.toSet()
        // invoke(this) runs the coroutine inside runBlocking's scope, so topicsState is filled by
        // the time the next line reads it; the !! there fails the test if the types step produced
        // no data.
        GetQuestionTypesCoroutine(viewModel).invoke(this)
        viewModel.selectedTopics = viewModel.topicsState.value!!.data!!.toSet()
        // Requests the first page, at offset 0, with a page size of limit; for build(3) the
        // returned groups must hold three questions in all, which the main test checks.
        GetQuestionsCoroutine(viewModel, "chapter", SubjectPersonalizedTestQuestionsRequest.Page(limit, 0)).invoke(this)
        assertEquals(ViewState.SUCCESS, viewModel.yearsState.value!!.state)
        viewModel.yearsState.value!!.data!!
    }

    /**
     * Polls up to 300 times, each round idling the main looper so posted work runs and then
     * sleeping 20 ms, about six seconds in all before failing with "not loaded"; block returns
     * null for not ready, and its first non-null value is returned at once.
     */
    private fun <T> awaitLoaded(block: () -> T?): T {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            block()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not loaded")
    }

    @Test
    fun personalisedTestIsScoredListedAndAnalysed() {
        val groups = build(3)
        val questions = groups.flatMap { it.questions }
        assertEquals(3, questions.size)
        // The first question answered right, the second wrong, the third left.
        questions.forEachIndexed { index, q -> q.userState.position = index }
        // selectedIndex holds a position in the options list, not an option identifier, so the
        // correct identifier is mapped back to its index; with options [A, B, C, D] and A correct,
        // the selection is [0].
        val right = questions[0].getQuestion("en").correctOptions.first()
        val options = questions[0].getQuestion("en").options!!.map { it.identifier }
        questions[0].userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(options.indexOf(right)) }
        val wrongOptions = questions[1].getQuestion("en").options!!.map { it.identifier }
        // The first option whose identifier is not among the correct ones; if every option were
        // correct, indexOfFirst would give -1.
        val wrong = wrongOptions.indexOfFirst { it !in questions[1].getQuestion("en").correctOptions }
        questions[1].userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(wrong) }

        val saved = runBlocking {
            val session = PastYearQuestionSession(title = "Mixed physics", isTest = true, maxTime = 600_000, testType = AppConstants.SOURCE,
                country = "in", examGroup = "engineering", exam = "jee-main", subject = "physics")
            // saveTest returns the test with the performance the server scored; 1 correct, 1 wrong
            // and 1 unattempted follow from the answers set above.
            BookmarkQuestionSafeCalls.saveTest(PastYearQuestionTest.create(groups, session), true)
        }
        assertEquals(1, saved.performance.correct)
        assertEquals(1, saved.performance.wrong)
        assertEquals(1, saved.performance.unAttempt)

        // P9: the history lists it.
        val page = runBlocking {
            // A refresh with no key and a load size of 20 reads the first page of history for the
            // same source type the session was saved with; since the user is new, the saved test
            // must be its only entry.
            TestsPagingSource(AppConstants.SOURCE).load(PagingSource.LoadParams.Refresh(null, 20, false))
        } as PagingSource.LoadResult.Page
        assertEquals(listOf(saved.testId), page.data.map { it.testId })

        // P10: the analysis of that test, opened as its deep link does.
        val fragment = openAnalysis(saved.testId)
        // Waits only until testResource has left INITIALIZED and LOADING, so success and error
        // both end the wait, and the next assert tells them apart.
        val test = awaitLoaded { fragment.viewModel.testResource.value.takeIf { it.state != ViewState.LOADING && it.state != ViewState.INITIALIZED } }
        assertEquals(ViewState.SUCCESS, test.state)
        assertEquals(1, test.data!!.performance.correct)
        val analysed = fragment.viewModel.testQuestions.flatMap { it.questions }
        // The counts are right, wrong and unattempted in that order, and they must match the
        // answers given before saving: [1, 1, 1].
        assertEquals(listOf(1, 1, 1), listOf(analysed.count { it.isAttempted && it.userState.isRight },
            analysed.count { it.isAttempted && !it.userState.isRight }, analysed.count { !it.isAttempted }))

        // The group screen's tabs by question type: one per type among the test's questions.
        val groupModel = TestAnalysisGroupFragment.GroupViewModel()
        // Fills groupModel from the analysis fragment's view model; the tabs must then list each
        // distinct question type in the order the types first occur among the analysed questions.
        runBlocking { PrepareViewModelCoroutine(0, fragment.viewModel, groupModel).invoke(this) }
        val tabs = awaitLoaded { groupModel.state.value?.data }
        assertEquals(analysed.map { it.type.value }.distinct(), tabs.map { it.id })
    }

    /** Opens the analysis of [testId] the way its deep link does, in a host with the app's route. */
    private fun openAnalysis(testId: String): TestAnalysisFragment {
        // The activity is taken through setup before the NavHostFragment is added with commitNow,
        // so navController exists when the graph is assigned.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The start destination is only there because a graph needs one; the analysis route
        // carries the deep-link pattern, and testId is taken from the URI path.
        host.navController.graph = host.navController.createGraph(startDestination = "start") {
            fragment<Fragment>("start")
            fragment<TestAnalysisFragment>("past-question-test-analysis") { deepLink("tellefen://past-questions/tests-history/{testId}") }
        }
        // Navigating by URI resolves the deep link, so testId reaches the fragment as an argument;
        // idling the looper lets the transaction finish before the primary navigation fragment is
        // read.
        host.navController.navigate(Uri.parse("tellefen://past-questions/tests-history/$testId"))
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment as TestAnalysisFragment
    }

    @Test
    fun analysisOfAnUnknownTestFailsAndRetries() {
        // An id the server does not know must end in ERROR.
        val fragment = openAnalysis("no-such-test")
        val failed = awaitLoaded { fragment.viewModel.testResource.value.takeIf { it.state == ViewState.ERROR } }
        assertEquals(ViewState.ERROR, failed.state)
        // The error panel's retry loads the test again: it goes back through loading.
        ChapterActionRetry(4, fragment).invoke()
        // The state is checked right after invoke, with no idling, so the retry must set LOADING
        // before the request returns; the later wait sees ERROR again because the id is still
        // unknown.
        assertEquals(ViewState.LOADING, fragment.viewModel.testResource.value.state)
        awaitLoaded { fragment.viewModel.testResource.value.takeIf { it.state == ViewState.ERROR } }
    }

    @Test
    fun chaptersStepShowsTheSubjectsChaptersToChoose() {
        // The fragment is added directly with its four arguments, without navigation.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChaptersFragment().apply {
            arguments = bundleOf("country" to "in", "examGroup" to "engineering", "exam" to "jee-main", "subject" to "physics")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits for the exam data in the view model before looking at the screen.
        awaitLoaded { fragment.viewModel.examState.value?.takeIf { it.state == ViewState.SUCCESS } }
        // Read from a fresh composition of the loaded screen, as the other screen tests do.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // A lambda rather than a value, so each call reads the root after recomposition; the
        // unmerged tree keeps each text node separate, so texts sees every string.
        val root = { ((fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        val shown = awaitLoaded {
            Snapshot.sendApplyNotifications()
            // Each round sends pending snapshot changes and advances the main looper by 16 ms so
            // that recomposition runs, then looks for both the button label and a chapter name.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            texts(root()).takeIf { "CHOOSE PAPERS" in it && "Kinematics" in it }
        }
        assertTrue("SELECT ALL" in shown)
    }

    /**
     * Collects the text of a node and of all its descendants, depth-first, with a parent's text
     * before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun personalisedTestTakesTheAskedNumberOfQuestions() {
        // The limit passed to build caps the questions across all groups: asking for 2 gives 2 in
        // total.
        assertEquals(2, build(2).sumOf { it.questions.size })
    }
}
