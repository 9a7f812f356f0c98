/*
 * Opens four PYQ dialogs inside a PyqScreen and checks where each one leads and what reaches the
 * stub server that Backend provides. State is seeded first, inside runBlocking, through
 * PastQuestionService, BookmarkQuestionSafeCalls or PracticeSessionImpl. The dialog is then shown,
 * and screen.await polls until a view-model value, a route or the dialog's removal shows the
 * outcome. Navigation is read from screen.route and the nav controller's back stack, and server
 * state from the stub's users map.
 */
package com.tellefen.android.pastyearquestion.ui

import android.content.Context
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.lifecycle.ViewModelProvider
import app.question.Question
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.dialogs.ChapterPracticeStatisticsDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.CheckTestQuotaDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.TestStrictModeViolatedDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Backend

/**
 * The PYQ dialogs against the replacement server: the saved-test quota before a test (P6), a
 * chapter's practice statistics (P17), reporting a question (P18) and a strict-mode test left
 * unguarded (P6).
 */
@RunWith(RobolectricTestRunner::class)
class PyqDialogsTest {
    private val screen = PyqScreen()

    private fun quotaDialog() = screen.show(CheckTestQuotaDialog().apply { arguments = bundleOf("id" to "kinematics", "title" to "Kinematics") })

    @Test
    fun withQuotaLeftTheTestIsPrepared() {
        val dialog = quotaDialog()
        screen.await { screen.route?.startsWith("prepare/") == true }
        // The arguments are strings, so isTest is the text true, not a Boolean; the !! fails if
        // there is no entry or no arguments.
        val args = screen.nav.navController.currentBackStackEntry!!.arguments!!
        assertEquals("kinematics", args.getString("id"))
        assertEquals("true", args.getString("isTest"))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aFullQuotaRefusesTheTestAndLeadsToTheSavedTests() {
        runBlocking {
            val service = PastQuestionService.instance
            // Saves exactly as many tests as getUserLimit reports, forced to the server, so the
            // quota is full whatever its count; the message checked below names 5.
            repeat(service.getUserLimit().limit.count) {
                val groups = service.getQuestionMeta("kinematics", topicWise = false, chapterWise = false, userStats = false)
                BookmarkQuestionSafeCalls.saveTest(
                    PastYearQuestionTest.create(groups, PastYearQuestionSession(title = "Kinematics", isTest = true, maxTime = 600_000L)), forceRemote = true,
                )
            }
        }
        val dialog = quotaDialog()
        screen.await { dialog.viewModel.result.value?.data != null }
        assertTrue(dialog.viewModel.result.value!!.data!!.startsWith("You can have maximum 5 tests"))
        // The route staying at start shows the refusal did not move on to a prepare step.
        assertEquals("start", screen.route)
        dialog.onEvent(CheckTestQuotaDialog.Event.Click.SignIn)
        screen.await { screen.route == "tests-history" }
    }

    @Test
    fun practiceStatisticsCountTheChapterAnswers() {
        runBlocking {
            // Two answered questions of 30_000 each, one right and one wrong, give attempted 2,
            // correctCount 1, wrongCount 1 and timeSpent 30_000 + 30_000 = 60_000.
            PracticeSessionImpl.submit(PracticeSession("kinematics").apply {
                state.userState["pq-kin-1"] = Question.UserPracticeState(isRight = true, timeSpent = 30_000, state = QuestionState.ANSWERED)
                state.userState["pq-kin-2"] = Question.UserPracticeState(isRight = false, timeSpent = 30_000, state = QuestionState.ANSWERED)
            })
        }
        val dialog = screen.show(ChapterPracticeStatisticsDialog().apply { arguments = bundleOf("id" to "kinematics", "title" to "Kinematics") })
        // The view model is looked up by class in the dialog's own ViewModelStore.
        val statistics = ViewModelProvider(dialog)[ChapterPracticeStatisticsDialog.ViewModel::class.java].statistics.stateFlow
        screen.await { statistics.value.isSuccess }
        // getValue throws if the statistics have no kinematics entry.
        with(statistics.value.data!!.getValue("kinematics")) {
            assertEquals(2, attempted)
            assertEquals(1, correctCount)
            assertEquals(1, wrongCount)
            assertEquals(60_000L, timeSpent)
        }
    }

    @Test
    fun aReportNeedsDetailsAndReachesTheServer() {
        val dialog = screen.show(ReportQuestionDialog().apply { arguments = bundleOf("id" to "pq-kin-1") })
        screen.await { dialog.viewModel.types.stateFlow.value.isSuccess }
        val type = dialog.viewModel.types.stateFlow.value.data!!.first { it.id == "wrong-answer" }
        // The stub's users map is taken before submitting and read afterwards, so the report must
        // land in this live map.
        val reports = (Backend.server.service("past-question.api.example") as stubserver.PastQuestionService).users
        // The details here are spaces only; isSubmitting still being false right after shows the
        // report was not sent.
        dialog.submitReport(type, "   ")
        assertFalse(dialog.isSubmitting.value)
        dialog.submitReport(type, "Option B is the right one")
        screen.await { !dialog.isAdded }
        // single fails on zero or several reports, so the blank attempt must have sent nothing.
        val report = reports.getValue(screen.userId).reports.single()
        assertEquals("wrong-answer", report["type"].asString)
        assertEquals("pq-kin-1", report["question_id"].asString)
        assertEquals("Option B is the right one", report["details"].asString)
    }

    @Test
    fun aStrictModeViolationSubmitsTheTestAfterTenSeconds() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // WorkManager.initialize throws if it is called twice in a process, hence the check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // Puts a test route on the back stack for the sheet to leave from.
        screen.nav.navController.navigate("test")
        ShadowLooper.idleMainLooper()
        // Airplane mode is off here, so the sheet counts down and then submits and leaves the test.
        val dialog = screen.show(TestStrictModeViolatedDialog())
        assertFalse(dialog.isCancelable)
        screen.await { screen.route == "start" }
        // Exactly one work item under this unique name shows the submission was queued only once.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("pyq-submit-last-test").get()
        assertEquals(1, work.size)
    }
}
