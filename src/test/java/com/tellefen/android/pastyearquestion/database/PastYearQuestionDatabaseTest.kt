/*
 * Tests the device-side store of past-year questions on Room databases under Robolectric. setUp
 * starts the backend and clears the auth interceptor, so calls start out signed out; tests that
 * need the account call signIn first. Most tests run inside onDevice, which runs the suspending
 * body on the IO dispatcher while it keeps idling the main looper, then rethrows any failure.
 * Workers are built by hand with params and their doWork is called directly, so their results and
 * side effects can be checked right after the call.
 */
package com.tellefen.android.pastyearquestion.database

import androidx.paging.PagingSource
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import api.ApiClient
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.models.QuestionType
import app.question.Question
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.impl.PastYearQuestionRepository
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl
import com.tellefen.android.pastyearquestion.impl.PracticeSessionRemoteSync
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.worker.SubmitLastTestWorker
import com.tellefen.android.pastyearquestion.worker.SyncLocalDataWorker
import kotlinx.coroutines.flow.first
import preferences.PreferencesProvider
import repository.QuestionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import okhttp3.Interceptor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.QuizAttempt
import startup.AppInitializer
import testsupport.Backend
import java.util.Date
import java.util.UUID

/**
 * The device store of past-year questions (local-storage mode, signed out): practice sessions saved
 * and resumed (P5), bookmark groups and their questions (P12, P13), and the move of stored tests and
 * groups to the account within the test quota (P21), and a quiz attempt kept to resume (P19), on
 * real Room databases; and the test left unfinished that SubmitLastTestWorker submits (P6).
 */
@RunWith(RobolectricTestRunner::class)
class PastYearQuestionDatabaseTest {
    /**
     * A getter, so each use reads the current database instance.
     */
    private val db get() = PastYearQuestionDatabase.getInstance()

    @Before
    fun setUp() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        Backend.start()
        // A null interceptor sends no Authorization header, so these tests start signed out.
        ApiClient.authInterceptor = null
        ApiClient.rebuildClient()
    }

    @Test
    fun practiceSessionIsSavedOnTheDeviceAndResumed() = onDevice {
        // A random suffix keeps this session apart from sessions other tests saved in the same
        // database.
        val id = "in-engineering-jee-main-physics-" + UUID.randomUUID()
        PracticeSessionImpl.submit(PracticeSession(id).apply {
            state.lastQuestionId = "pq-kin-2"
            state.userState["pq-kin-1"] = Question.UserPracticeState(isRight = true, timeSpent = 30, state = QuestionState.ANSWERED)
        })
        val resumed = PracticeSessionImpl.fetchSession(id)!!
        assertEquals("pq-kin-2", resumed.state.lastQuestionId)
        assertTrue(resumed.state.userState.getValue("pq-kin-1").isRight)
        // An id that was never saved gives null rather than an error.
        assertNull(PracticeSessionImpl.fetchSession("never-practised"))
    }

    @Test
    fun bookmarkGroupsOnTheDeviceCountTheirQuestions() = onDevice {
        val hard = PastYearQuestionBookmarkGroup("hard-" + UUID.randomUUID(), "Hard ones", Date())
        val later = PastYearQuestionBookmarkGroup("later-" + UUID.randomUUID(), "Later", Date())
        PastYearQuestionRepository.savePaper(hard, false)
        PastYearQuestionRepository.savePaper(later, false)
        assertTrue(PracticeSessionRemoteSync.syncSession(bookmark("pq-kin-1", hard.groupId), false))
        assertTrue(PracticeSessionRemoteSync.syncSession(bookmark("pq-kin-2", hard.groupId), false))
        // Adding the same question to the same group a second time returns false and adds nothing.
        assertFalse("a question is kept once per group", PracticeSessionRemoteSync.syncSession(bookmark("pq-kin-2", hard.groupId), false))
        // Moves pq-kin-2 from hard to later; the arguments are question id, source group, target
        // group.
        PracticeSessionRemoteSync.saveSession("pq-kin-2", hard.groupId, later.groupId)
        PastYearQuestionRepository.renamePaper(later.groupId, "Revise later")

        val groups = PastYearQuestionRepository.refreshPapers(false).associateBy { it.groupId }
        // After the move, hard keeps only pq-kin-1.
        assertEquals(listOf("pq-kin-1"), groups.getValue(hard.groupId).ids)
        assertEquals(1, groups.getValue(later.groupId).count)
        assertEquals("Revise later", groups.getValue(later.groupId).title)
        // Loads the group's PagingSource directly: a refresh with no key and a load size of 20,
        // without placeholders.
        val page = db.bookmarkDao.findByName(later.groupId).load(PagingSource.LoadParams.Refresh(null, 20, false))
        // The cast fails the test if the load returned an error instead of a page.
        assertEquals(listOf("pq-kin-2"), (page as PagingSource.LoadResult.Page).data.map { it.questionId })

        PastYearQuestionRepository.deleteQuestionPaper(hard.groupId)
        assertNull(db.testDao.findGroupById(hard.groupId))
        // Deleting the group also removes its bookmarks, so the count for that group is 0.
        assertEquals(0, db.bookmarkDao.countByGroup(hard.groupId))
    }

    @Test
    fun quizAttemptResumesWhereItWasLeft() = onDevice {
        val dao = PYQQuizSessionDatabase.getInstance().quizSessionDao()
        val quizId = "quiz-" + UUID.randomUUID()
        // The first argument is the time allotted, which the check below subtracts from.
        dao.insertSessions(QuizAttempt(600_000L, quizId, "Weekly physics", "pq-kin-1"))
        val answered = mapOf("pq-kin-1" to Question.UserState(state = QuestionState.ANSWERED, selectedIndex = mutableListOf(1)))
        dao.updateSessions(dao.getSession(quizId)!!.copy(lastQuestionId = "pq-kin-2", timeSpent = 42_000L, state = answered))
        val resumed = dao.getSession(quizId)!!
        assertEquals("pq-kin-2", resumed.lastQuestionId)
        // 600_000 allotted minus 42_000 spent leaves 558_000.
        assertEquals(558_000L, resumed.timeAllotted - resumed.timeSpent)
        // The answer state keeps its selectedIndex through the store and back.
        assertEquals(listOf(1), resumed.state.getValue("pq-kin-1").selectedIndex)
        dao.deleteSession(quizId)
        assertNull(dao.getSession(quizId))
    }

    /** The 1 to 2 upgrade keeps a stored test with an unanswered question (an empty attempt map). */
    @Test
    fun upgradeKeepsATestWithAnUnansweredQuestion() {
        // Builds a plain SQLite helper at version 1, with only the two tables the 1-to-2 migration
        // touches, so the migration can run without Room.
        val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE past_year_question_tests (id INTEGER PRIMARY KEY, analysis_userState TEXT)")
                    db.execSQL("CREATE TABLE past_year_question_bookmarked (questionId TEXT)")
                }
                // Left empty so the file stays at version 1; the migration is applied by hand
                // below.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build())
        val v1 = helper.writableDatabase
        // q1 has one attempt that selected option "b"; q2 has an empty attempt map.
        v1.execSQL("INSERT INTO past_year_question_tests VALUES (1, ?)", arrayOf("""{"q1":{"attempt_map":{"a":{"selectedOptions":["b"]}}},"q2":{"attempt_map":{}}}"""))
        PastYearQuestionDatabase.migration1To2.migrate(v1)
        // use closes the cursor after the stored JSON is read.
        val state = v1.query("SELECT analysis_userState FROM past_year_question_tests").use { it.moveToFirst(); JSONObject(it.getString(0)) }
        // The option "b" comes out as selectedIndex 1.
        assertEquals(1, state.getJSONObject("q1").getJSONArray("selectedIndex").getInt(0))
        // Even the question with no attempts comes out with an input field, which is empty.
        assertEquals("", state.getJSONObject("q2").getString("input"))
        helper.close()
    }

    @Test
    fun storedTestsMoveToTheAccountWithinTheQuota() = onDevice {
        // Signing in is needed because the quota and the question metadata are read from the
        // server.
        signIn()
        val service = PastQuestionService.instance
        val free = service.getUserLimit().limit.count
        // Builds one more test than the free quota allows, and stores each one only on the device.
        val tests = List(free + 1) {
            PastYearQuestionTest.create(
                service.getQuestionMeta("kinematics", topicWise = false, chapterWise = false, userStats = false),
                PastYearQuestionSession(title = "Kinematics", isTest = true, exam = "jee-main", maxTime = 600_000L)
            ).also { db.chapterPracticeDao.upsert(it) }
        }
        val group = PastYearQuestionBookmarkGroup("sync-" + UUID.randomUUID(), "To sync", Date())
        db.testDao.insert(group)
        // The group and its single bookmark exist only on the device before the worker runs.
        db.bookmarkDao.update(bookmark("pq-kin-1", group.groupId))

        // The worker's input names the ids to move: the tests under "_select_tests" and the
        // bookmark groups under "_select_bg".
        val input = Data.Builder()
            .putStringArray("_select_tests", tests.map { it.testId }.toTypedArray())
            .putStringArray("_select_bg", arrayOf(group.groupId))
            .build()
        // The worker still reports success even though one test is beyond the quota.
        assertEquals(ListenableWorker.Result.success(), SyncLocalDataWorker(RuntimeEnvironment.getApplication(), params(input)).doWork())

        assertEquals(free, service.getUserLimit().used.count)
        // For example, with a quota of 3, four tests are stored; three move to the account and
        // leave the device, and one stays.
        assertEquals("the test beyond the quota stays on the device", 1, tests.count { db.chapterPracticeDao.findById(it.testId) != null })
        assertEquals(listOf("pq-kin-1"), service.fetchBookmarkQuestions(group.groupId).map { it.questionId })
        // A group moved to the account is removed from the device.
        assertNull(db.testDao.findGroupById(group.groupId))
    }

    /**
     * Runs [block] off the main thread while the main looper keeps turning, since the code under
     * test switches to the main thread (toasts) on the way.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun onDevice(block: suspend () -> Unit) {
        // Runs the body off the main thread, so the main-thread work it posts can run while it
        // waits.
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            // A short sleep between idles keeps the loop from spinning hard while the body runs on
            // IO.
            Thread.sleep(5)
        }
        // getCompleted rethrows the body's exception, so a failed assertion inside onDevice fails
        // the test; this is the experimental API that the OptIn covers.
        job.getCompleted()
    }

    @Test
    fun unfinishedTestIsSubmittedByTheWorkerAndScored() = onDevice {
        signIn()
        val service = PastQuestionService.instance
        // Puts the unfinished test's questions in memory with pq-kin-1 answered right; the last
        // assertion checks that the worker clears them.
        QuestionRepository.groups = service.getQuestionMeta("kinematics", topicWise = false, chapterWise = false, userStats = false).also { groups ->
            groups.flatMap { it.questions }.first { it.questionId == "pq-kin-1" }.userState.apply { state = QuestionState.ANSWERED; selectedIndex = mutableListOf(1) }
        }
        val title = "Left unfinished " + UUID.randomUUID()
        val left = PastYearQuestionSession(title = title, isTest = true, exam = "jee-main", maxTime = 600_000L).apply { timeSpent = 120 }
        // Saves the unfinished session as JSON under key "ls" in the pq-mng-v1 preferences, where
        // the worker reads it.
        PreferencesProvider.get("pq-mng-v1").edit().putString("ls", ApiClient.gson.toJson(left)).commit()

        // The worker takes no input data; everything it needs comes from the saved session and the
        // in-memory groups.
        assertEquals(ListenableWorker.Result.success(), SubmitLastTestWorker(RuntimeEnvironment.getApplication(), params(Data.EMPTY)).doWork())

        // Signed out (local-storage mode), the server scores the test and the device keeps it.
        val saved = db.chapterPracticeDao.observeBookmarks().first().single { it.title == title }
        // Only pq-kin-1 was answered, and it was answered right.
        assertEquals(1, saved.performance.correct)
        assertNull("the saved session is cleared", PreferencesProvider.get("pq-mng-v1").getString("ls", null))
        assertTrue(QuestionRepository.groups.isEmpty())
    }

    private fun signIn() {
        // Same sign-in as PastQuestionServiceTest's setUp: a random user whose token is its own
        // name.
        val user = "pyq-" + UUID.randomUUID()
        Backend.start().state.sessions[user] = user
        ApiClient.authInterceptor = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $user").build()) }
        ApiClient.rebuildClient()
    }

    private fun bookmark(questionId: String, groupId: String) =
        BookmarkedQuestion(questionId, groupId, "Kinematics", "physics", "A ball is thrown", QuestionType.MCQ, Date())

    private fun params(input: Data): WorkerParameters {
        // An executor that runs each task right away on the calling thread.
        val executor = java.util.concurrent.Executor { it.run() }
        // Run attempt 0 and generation 0; the progress and foreground updaters throw, so a worker
        // that reports progress or asks for foreground fails the test.
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.IO,
            WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }
        )
    }
}
