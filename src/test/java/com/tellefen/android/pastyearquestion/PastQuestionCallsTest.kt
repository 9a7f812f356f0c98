/*
 * Tests of PastQuestionService against the Backend test server, in two classes.
 * PastQuestionCallsTest gives each test a fresh signed-in user: a random id is stored as its own
 * session token, and an ApiClient interceptor sends it as a Bearer header. The client is rebuilt
 * so the header applies. The *Call objects run through run(), which casts them to a suspend block
 * and executes them with withContext on Dispatchers.IO. GroupAnalysisTest marks two questions of a
 * chapter and checks the per-topic totals that GroupAnalysisCoroutine adds up.
 */
package com.tellefen.android.pastyearquestion

import api.ApiClient
import app.question.QuestionNote
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import responses.DataResponse
import responses.ListResponse
import startup.AppInitializer
import testsupport.Backend
import java.util.UUID

/**
 * The past-question service under the names its decompiled calls give it, against the replacement
 * server: a question opened by its permalink (P22), a chapter's bookmarked questions (P14) and a
 * question's note (P15), read through the decompiled `*Call` state machines run as coroutines.
 */
@RunWith(RobolectricTestRunner::class)
class PastQuestionCallsTest {
    /**
     * The getter reads PastQuestionService.instance on each access rather than holding one
     * instance.
     */
    private val service get() = PastQuestionService.instance

    @Before
    fun setUp() {
        // The app is initialised before Backend starts and the client is rebuilt.
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        val backend = Backend.start()
        // A unique user name per test keeps its bookmarks and notes under that name only.
        val user = "pyq-calls-" + UUID.randomUUID()
        backend.state.sessions[user] = user
        ApiClient.authInterceptor = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $user").build()) }
        // The client is rebuilt after the interceptor is set, so requests carry the header.
        ApiClient.rebuildClient()
    }

    /** Runs a decompiled suspend lambda (a `*Call`) the way `withContext` runs a block. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> run(call: Any): T =
        withContext(Dispatchers.IO, call as suspend CoroutineScope.() -> Any?) as T

    @Test
    fun questionOpensByItsPermalink() = runBlocking {
        // The !! fails the test if the permalink finds no question.
        val question = service.getQuestionByIdOfPermalink("pq-kin-3")!!
        assertEquals("pq-kin-3", question.questionId)
        assertEquals(QuestionType.INTEGER, question.type)
        try {
            // An unknown permalink must throw ServiceException. fail runs only if nothing is
            // thrown.
            service.getQuestionByIdOfPermalink("no-such-question")
            fail("a question the bank lacks opens nothing")
        } catch (e: ServiceException) {
            assertEquals("question/not-found", e.code)
        }
    }

    @Test
    fun chapterBookmarksAreListedThroughTheDecompiledCall() = runBlocking {
        service.addChapterBookmarkQuestion("pq-kin-1")
        // The bookmark is listed twice, once through the Call run as a coroutine and once through
        // the service's fetch, and both must agree.
        val listed: ListResponse<BookmarkedQuestion> = run(ChapterBookmarkQuestionsCall("kinematics", null))
        assertEquals(listOf("pq-kin-1"), listed.results!!.map { it.questionId })
        assertEquals(listOf("pq-kin-1"), service.fetchChapterBookmarkQuestions("kinematics").map { it.questionId })

        // After the removal Call, the chapter's bookmark list is empty.
        run<Any?>(RemoveChapterBookmarkQuestionCall("pq-kin-1", null))
        assertTrue(service.listChapterBookmarkQuestions("kinematics").isEmpty())
    }

    @Test
    fun questionNoteIsSavedReadAndDeleted() = runBlocking {
        PastQuestionService.QuestionNote.createOrUpdate("pq-kin-2", "v = u + at")
        val note: DataResponse<QuestionNote> = run(QuestionNoteGetCall("pq-kin-2", null))
        assertEquals("v = u + at", note.data!!.text)
        // The note's question shows up in the list for its chapter, kinematics.
        assertEquals(listOf("pq-kin-2"), PastQuestionService.QuestionNote.getMetaNoteQuestions("kinematics").map { it.questionId })

        PastQuestionService.QuestionNote.delete("pq-kin-2")
        try {
            // After deletion, get throws ServiceException with code note/not-found.
            PastQuestionService.QuestionNote.get("pq-kin-2")
            fail("a deleted note is gone")
        } catch (e: ServiceException) {
            assertEquals("note/not-found", e.code)
        }
    }

    @Test
    fun reportTypesComeThroughTheDecompiledCall() = runBlocking {
        // The ids returned must include wrong-answer and must match service.reportTypes() in the
        // same order.
        val types: ListResponse<com.tellefen.android.pastyearquestion.models.ReportType> = run(ReportTypesCall(2, null))
        assertTrue(types.results!!.any { it.id == "wrong-answer" })
        assertEquals(types.results!!.map { it.id }, service.reportTypes().map { it.id })
    }
}

/**
 * The analysis of a test by group (P10's subject- and section-wise figures): every question the
 * grouping names is counted once under its group, right answers gain their marks and wrong ones
 * their negative marks.
 */
@RunWith(RobolectricTestRunner::class)
class GroupAnalysisTest {
    /**
     * No user is signed in here; the client is only rebuilt after Backend starts.
     */
    @Before
    fun setUp() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        Backend.start()
        ApiClient.rebuildClient()
    }

    @Test
    fun testIsAnalysedByTopic() = runBlocking {
        val groups = PastQuestionService.instance.getQuestionMeta("kinematics", false, false, false)
        val questions = groups.flatMap { it.questions }
        // Only these two questions are marked: the first answered right and the second answered
        // wrong. Every other question keeps the state it loaded with.
        val right = questions[0].apply { userState.state = com.tellefen.android.core.models.QuestionState.ANSWERED; userState.isRight = true }
        val wrong = questions[1].apply { userState.state = com.tellefen.android.core.models.QuestionState.ANSWERED; userState.isRight = false }

        // The arguments are: the groups, a filter accepting every question, a key from the topic
        // (a null topic becomes ""), the key used as the title, and membership by topic.
        val analyses = com.tellefen.android.pastyearquestion.models.GroupAnalysisCoroutine(
            groups, { true }, { it.topic ?: "" }, { it as String }, { id, q -> (q.topic ?: "") == id }
        ).run()

        // There is one analysis per distinct topic, in the order questions first name it.
        assertEquals(questions.map { it.topic ?: "" }.distinct(), analyses.map { it.title })
        assertEquals(questions.size, analyses.sumOf { it.totalQuestions })
        assertEquals(1, analyses.sumOf { it.correct })
        assertEquals(1, analyses.sumOf { it.wrong })
        // Every question outside the two marked ones counts as none. With 5 questions, that gives
        // 1 correct, 1 wrong and 3 none.
        assertEquals(questions.size - 2, analyses.sumOf { it.none })
        // Marks come only from the right answer and negative marks only from the wrong one.
        // totalMarks sums every question's marks, and 1e-9 absorbs floating-point rounding.
        assertEquals(right.effectiveMarks, analyses.sumOf { it.marks }, 1e-9)
        assertEquals(wrong.effectiveNegMarks, analyses.sumOf { it.negativeMarks }, 1e-9)
        assertEquals(questions.sumOf { it.marks }, analyses.sumOf { it.totalMarks }, 1e-9)
    }
}
