/*
 * Builds a saved test session and checks the finished-test sheet against it. A signed-in paid user
 * fetches a premium mock, which is saved along with a session marking its first three questions.
 * The test then loads it through TestViewModel in an activity and shows TestFinishedDialog,
 * checking that the sheet's tally, the marks of attempted questions and the "Submit test" label
 * appear. After the pass is removed on the server, tapping submit must switch the button to "Try
 * again", show the server's message and keep the saved session.
 */
package com.tellefen.android.tests

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.tests.impl.GetTestById
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.ui.dialogs.TestFinishedDialog
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.tellefen.android.tests.ui.viewmodels.saveTestState
import json.toJson
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startup.AppInitializer
import testsupport.Backend

/**
 * X3's last step: the finished-test sheet over the test screen tallies the attempt from the saved
 * session (TestFinishedStatsCoroutine) and labels its button by the sheet's error state
 * (DialogButtonContent): "Submit test", then "Try again" with the server's message when the
 * submission is refused.
 */
@RunWith(RobolectricTestRunner::class)
class TestFinishedSheetTest {
    /**
     * One server per test instance; its state maps are changed in place by signIn and by the test.
     */
    private val server = Backend.start()

    @Before
    fun setUp() {
        // The app's start-up runs before any request or preference read in the test.
        AppInitializer.initialize(ApplicationProvider.getApplicationContext())
    }

    private fun signIn(user: String) {
        val token = "token-$user"
        // A whole session as the auth service keeps it (user, session, expiry): the app pings it.
        server.state.users[user] = mutableMapOf("id" to user)
        server.state.sessions[token] = user
        (server.service("auth.api.example") as stubserver.AuthService).sessionExpiry[token] = Long.MAX_VALUE
        ApiClient.authInterceptor = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        ApiClient.rebuildClient()
    }

    /**
     * Builds a question's user state with the given state and selected option indices, in order.
     */
    private fun state(state: QuestionState, vararg options: Int) = TestQuestion.UserState().apply {
        this.state = state
        options.forEach { selectedIndex.add(it) }
    }

    /** Runs the main looper until [done] holds (the sheet counts off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up silently after about 100 rounds of 20 ms each (roughly 2 s); the assertions
        // that follow report the failure instead.
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Collects this node's text and all of its descendants' texts, so a button's child labels
     * count as its own.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    @Test
    fun finishedSheetTalliesTheAttemptAndOffersARetryWhenRefused() {
        signIn("x-finisher")
        // A premium test, fetched while the user holds a pass.
        server.state.paidUsers += "x-finisher"
        val test = runBlocking { GetTestById("cgl-mock-2", false)() }
        val ids = test.sections.flatMap { s -> s.questions.map { it.questionId } }
        // Saves the test so loadTest can rebuild it together with the session stored below.
        saveTestState(test)
        // ANSWERED and ATTEMPTED_MARKED make two attempted, ATTEMPTED_MARKED and MARKED make two
        // marked, and MARKED alone counts as not attempted; with 10 questions the tally would read
        // "Not attempted: 8".
        val session = TestSession(
            testId = "cgl-mock-2",
            state = mutableMapOf(
                ids[0] to state(QuestionState.ANSWERED, 1),
                ids[1] to state(QuestionState.ATTEMPTED_MARKED, 0),
                ids[2] to state(QuestionState.MARKED),
            ),
        )
        // Written under the "_session" key with commit, so the write is complete before the view
        // model loads.
        TestViewModel.getPrefs().edit().putString("_session", session.toJson()).commit()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // The theme is set between create and start, before the sheet's views are inflated.
        activity.get().setTheme(R.style.AppTheme)
        activity.start().resume()
        val viewModel = ViewModelProvider(activity.get())[TestViewModel::class.java]
        viewModel.loadTest()
        // The sheet tallies from the view model's question state, so it must be loaded before the
        // sheet opens.
        idleUntil { viewModel.questionState.value.data != null }

        val sheet = TestFinishedDialog()
        sheet.show(activity.get().supportFragmentManager, "test-finished")
        val tally = "Attempted: 2   Marked: 2   Not attempted: ${ids.size - 2}"
        // The unmerged tree keeps each text on its own node, so the tally line can be matched
        // whole.
        fun root() = ((sheet.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // runCatching absorbs the exception requireView throws before the sheet's view exists.
        idleUntil { runCatching { tally in texts(root()) }.getOrDefault(false) }
        val shown = texts(root())
        assertTrue(shown.toString(), tally in shown)
        // The marks of the two answered questions.
        val marks = test.sections.flatMap { it.questions }.take(2).sumOf { it.marks }
        assertTrue(shown.toString(), shown.any { it.startsWith("Marks of attempted questions: ") && it.removePrefix("Marks of attempted questions: ").toDouble() == marks })
        assertTrue(shown.toString(), "Submit test" in shown)

        // The pass has lapsed: the server refuses the attempt, the sheet shows why and offers a retry.
        server.state.paidUsers -= "x-finisher"
        val button = find(root()) { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && "Submit test" in texts(node) }
        assertNotNull(button)
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { "Try again" in texts(root()) }
        val after = texts(root())
        assertTrue(after.toString(), "Try again" in after)
        assertTrue(after.toString(), "This test needs a pass" in after)
        // A refused submission leaves the saved session in place, so the attempt can be retried.
        assertEquals("cgl-mock-2", TestViewModel.loadSession()!!.testId)
    }
}
