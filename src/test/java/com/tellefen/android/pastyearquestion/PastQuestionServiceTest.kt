/*
 * Tests PastQuestionService and the helpers behind it against the Backend test server, each test
 * signed in as a new random user. setUp keeps a fixed order: initialise the app, start the
 * backend, register the user's token, install an interceptor that sends it, then rebuild the
 * client. answeredTest builds a scored test from the kinematics metadata with two answered
 * questions, and several tests submit it. The cancellation and signed-out tests replace the
 * interceptor that setUp installed and rebuild the client again.
 */
package com.tellefen.android.pastyearquestion

import api.ApiClient
import app.question.Question
import app.request.SubjectPersonalizedTestChaptersRequest
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.impl.PastYearQuestionRepository
import com.tellefen.android.pastyearquestion.impl.PracticeSessionRemoteSync
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import preferences.PreferencesProvider
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.core.models.QuestionType
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.AppInitializer
import testsupport.Backend
import java.util.Date
import java.util.UUID

/**
 * The past-question jobs through the app's own service against the replacement server: practice
 * answer checks (P5), timed tests scored and kept within the quota (P6, P9), bookmark groups
 * (P12, P13), practice sessions and their statistics (P5, P17).
 */
@RunWith(RobolectricTestRunner::class)
class PastQuestionServiceTest {
    /**
     * A getter, so each use reads PastQuestionService.instance at that moment rather than keeping
     * one captured when the test class is built.
     */
    private val service get() = PastQuestionService.instance

    @Before
    fun setUp() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        val backend = Backend.start()
        // A fresh random user for every test, so per-user server state starts empty;
        // testsBeyondTheFreeQuotaAreRefused depends on this when it asserts that zero tests are
        // used.
        val user = "pyq-" + UUID.randomUUID()
        // The token and the user name are the same string, so the bearer token below maps straight
        // to this user.
        backend.state.sessions[user] = user
        // Adds the bearer header to every request by rebuilding the request before it proceeds.
        ApiClient.authInterceptor = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $user").build()) }
        // Called after every change to authInterceptor in these tests, so later requests use the
        // interceptor just set.
        ApiClient.rebuildClient()
    }

    /**
     * All three flags are false, so this asks only for the kinematics question groups that
     * answeredTest turns into a test.
     */
    private suspend fun chapterGroups(): List<PastYearQuestionGroup> =
        service.getQuestionMeta("kinematics", topicWise = false, chapterWise = false, userStats = false)

    /** A kinematics test whose first question is answered right, the second wrong, the rest left. */
    private suspend fun answeredTest(): PastYearQuestionTest {
        val groups = chapterGroups()
        val questions = groups.flatMap { it.questions }
        // Selecting index 1 on pq-kin-1 and index 0 on pq-kin-2 gives the one right and one wrong
        // answer that the scoring test counts.
        questions.first { it.questionId == "pq-kin-1" }.userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(1) }
        questions.first { it.questionId == "pq-kin-2" }.userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(0) }
        // The session is marked as a test, so saving it produces a scored result rather than a
        // practice record.
        return PastYearQuestionTest.create(groups, PastYearQuestionSession(title = "Kinematics", isTest = true, exam = "jee-main", maxTime = 600_000L))
    }

    @Test
    fun practiceAnswerIsCheckedByTheServer() = runBlocking {
        // Takes a list of ids and returns a list, so single() also fails if the server returns
        // more or fewer than one question.
        val question = service.fetchQuestionsByIds(listOf("pq-kin-3"), false).single()
        assertEquals(QuestionType.INTEGER, question.type)
        // For an INTEGER question the answer is the typed input, not selectedIndex.
        question.userState.input = "3"
        assertTrue(question.checkAnswer().isRight)
        question.userState.input = "4"
        val wrong = question.checkAnswer()
        assertFalse(wrong.isRight)
        // The right answer above did not add to the wrong count, so the server counted only this
        // one miss.
        assertEquals(1L, wrong.userStats!!.wrong)
    }

    @Test
    fun submittedTestIsScoredFromTheAnswersTheServerHolds() = runBlocking {
        // forceRemote = true sends the test to the server, which scores it.
        val saved = BookmarkQuestionSafeCalls.saveTest(answeredTest(), forceRemote = true)
        with(saved.performance) {
            assertEquals(1, correct)
            assertEquals(1, wrong)
            // Five kinematics questions: one right, one wrong, three unattempted.
            assertEquals(3, unAttempt)
            assertEquals(4.0, positiveMarks, 0.0)
            assertEquals(1.0, negativeMarks, 0.0)
            // Accuracy counts only attempted questions: 1 right out of 2 attempted gives 50, and
            // the three unattempted are ignored.
            assertEquals(50.0, accuracy, 0.0)
        }
        // userState is keyed by question id, and getValue throws if the id is missing.
        assertTrue(saved.userState.getValue("pq-kin-1").isRight)
        // The user is new, so the remote chapter-wise list must hold exactly the test just saved.
        assertEquals(saved.testId, BookmarkQuestionSafeCalls.fetchRemoteTests("chapterWise", null).results!!.single().testId)
    }

    @Test
    fun testsBeyondTheFreeQuotaAreRefused() = runBlocking {
        // The quota is read from the server; the fresh user has used none of it.
        val limit = service.getUserLimit()
        assertEquals(0, limit.used.count)
        // Uses up the whole quota; if limit.count is 0 this loop does nothing and the next save
        // must already be refused.
        repeat(limit.limit.count) { BookmarkQuestionSafeCalls.saveTest(answeredTest(), forceRemote = true) }
        assertEquals(limit.limit.count, service.getUserLimit().used.count)
        try {
            BookmarkQuestionSafeCalls.saveTest(answeredTest(), forceRemote = true)
            fail("expected the quota to refuse the test")
        } catch (e: ServiceException) {
            // The refusal comes back as a ServiceException with this code, not as a saved test.
            assertEquals("test/limit-reached", e.code)
        }
    }

    @Test
    fun bookmarkGroupsCountTheirQuestions() = runBlocking {
        // Uses the raw API directly, without the service's helpers.
        val api = service.api
        api.addBookmarkGroup(mapOf("groupId" to "hard", "title" to "Hard ones"))
        api.addBookmarkGroup(mapOf("groupId" to "later", "title" to "Later"))
        for (id in listOf("pq-kin-1", "pq-kin-2")) {
            api.saveBookmarkQuestion("hard", BookmarkedQuestion(id, "hard", "Paper", "physics", "excerpt", QuestionType.MCQ, Date()))
        }
        // Moves pq-kin-2 from "hard" to "later", so each group ends with one question.
        api.moveBookmarkQuestion("pq-kin-2", "hard", "later")
        // Maps each group id to the count the server reports for it.
        val counts = api.getBookmarkGroups().results!!.associate { it.groupId to it.count }
        assertEquals(mapOf("hard" to 1, "later" to 1), counts)
        assertEquals(listOf("pq-kin-2"), service.fetchBookmarkQuestions("later").map { it.questionId })
    }

    @Test
    fun signedInUsersBookmarkGroupsLiveOnTheServer() = runBlocking {
        // Stores an empty user record under core.auth, so the repository calls below take the
        // signed-in path.
        PreferencesProvider.get("core.auth").edit().putString("user.data", "{}").commit()
        val group = PastYearQuestionBookmarkGroup("g-" + UUID.randomUUID(), "Hard ones", Date())
        PastYearQuestionRepository.savePaper(group, false)
        for (id in listOf("pq-kin-1", "pq-kin-2")) {
            // Adds each question to the group; the second argument is passed as false both times.
            PracticeSessionRemoteSync.syncSession(BookmarkedQuestion(id, group.groupId, "Paper", "physics", "excerpt", QuestionType.MCQ, Date()), false)
        }
        // Removes pq-kin-1 from the group, leaving only pq-kin-2.
        PracticeSessionRemoteSync.removeSession("pq-kin-1", group.groupId)
        PastYearQuestionRepository.renamePaper(group.groupId, "Revise")

        // Two questions added and one removed gives a count of 1; the title shows the rename.
        val stored = PastYearQuestionRepository.refreshPapers(false).single { it.groupId == group.groupId }
        assertEquals("Revise" to 1, stored.title to stored.count)
        // The repository's per-group listing and the remote fetch on the next line must agree on
        // the remaining question.
        assertEquals(listOf("pq-kin-2"), PastYearQuestionRepository.fetchPapersBySubject(group.groupId).map { it.questionId })
        assertEquals(listOf("pq-kin-2"), PracticeSessionRemoteSync.fetchSession(group.groupId, null).results!!.map { it.questionId })
        PastYearQuestionRepository.deleteQuestionPaper(group.groupId)
        // After deletion the refreshed list no longer contains the group.
        assertTrue(PastYearQuestionRepository.refreshPapers(false).none { it.groupId == group.groupId })
    }

    @Test
    fun practiceSessionResumesAndFeedsStatistics() = runBlocking {
        val session = PracticeSession("in-engineering-jee-main-physics-kinematics").apply {
            state.lastQuestionId = "pq-kin-2"
            state.userState["pq-kin-1"] = Question.UserPracticeState(isRight = true, timeSpent = 30, state = QuestionState.ANSWERED)
            // One right and one wrong answer, which the statistics below count.
            state.userState["pq-kin-2"] = Question.UserPracticeState(isRight = false, timeSpent = 20, state = QuestionState.ANSWERED)
        }
        service.api.createPracticeSession(session)
        // Reads the session back from the server by its practiceId.
        val resumed = service.api.getPracticeSession(session.practiceId).data!!
        assertEquals("pq-kin-2", resumed.state.lastQuestionId)
        val stats = service.getPracticeStatistics(mutableListOf("kinematics"))!!.getValue("kinematics")
        assertEquals(1, stats.correctCount)
        assertEquals(1, stats.wrongCount)
        // 1 correct out of 2 answered gives 50.
        assertEquals(50.0, stats.accuracy, 0.0)
    }

    @Test
    fun personalisedChaptersAreGroupedForTheSubject() = runBlocking {
        val chapters = service.api.getPersonalizedChaptersV2(SubjectPersonalizedTestChaptersRequest("in", "engineering", "jee-main", "maths"), false).data!!
        // Chapters come back grouped, and the group titles appear in this order.
        assertEquals(listOf("Algebra", "Calculus"), chapters.chapters.map { it.group!!.title })
    }

    @Test
    fun callCancelledInFlightStaysACancellation() = runBlocking {
        // The new interceptor sleeps 1000 ms on every request, well past the 100 ms timeout below.
        ApiClient.authInterceptor = Interceptor { Thread.sleep(1_000); it.proceed(it.request()) }
        ApiClient.rebuildClient()
        try {
            withTimeout(100) { service.getUserLimit() }
            fail("expected the call to be cancelled")
        } catch (e: TimeoutCancellationException) {
        }
        Unit
    }

    @Test
    fun signedOutUserIsRefused() = runBlocking {
        // With no interceptor, no Authorization header is sent.
        ApiClient.authInterceptor = null
        ApiClient.rebuildClient()
        try {
            service.getUserLimit()
            fail("expected sign-in to be required")
        } catch (e: ServiceException) {
            assertEquals("auth/unauthenticated", e.code)
        }
        Unit
    }
}
