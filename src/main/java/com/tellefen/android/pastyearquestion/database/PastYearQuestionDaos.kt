package com.tellefen.android.pastyearquestion.database

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import api.ApiClient
import app.converters.TypeConverters
import app.pastyear.bookmark.BookmarkDao
import app.pastyear.bookmark.BookmarkDao2
import app.pastyear.bookmark.BookmarkGroupDao
import app.pastyear.bookmark.BookmarkedQuestionDao
import app.pastyear.bookmark.PastPaperDao
import app.pastyear.bookmark.ProgressDao
import app.pastyear.bookmark.QuestionDao
import app.pastyear.bookmark.TestDao
import app.pastyear.bookmark.WorkLauncher
import app.quizsession.room.SectionListConverter
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.Date

/*
 * The DAOs of PastYearQuestionDatabase_Impl, under the interfaces its callers use (QuestionDao,
 * PastPaperDao, BookmarkDao2, ProgressDao). Each member runs the project's own DAO where it has
 * that member: BookmarkDao (kind 1: bookmarked questions, kind 0: bookmark groups) and TestDao, whose
 * interfaces (BookmarkedQuestionDao, BookmarkGroupDao, WorkLauncher) name the same work otherwise.
 * What those lack is written here over the tables its createAllTables makes, as Room's compiler
 * would generate it, and so is the practice-session DAO (the project has only its adapters and
 * queries). Where the interfaces' names hide what a method does, these follow what the DAO
 * classes run and what the callers expect (an `insertAll` of rows deletes them, as BookmarkDao's
 * DaoCallable kind 1 and TestDao's kind 4 do and as PracticeSessionRemoteSync uses it).
 */

private const val TESTS = "past_year_question_tests"
private const val BOOKMARKED = "past_year_question_bookmarked"
private const val SESSIONS = "past_year_question_practice_sessions"

/** Runs [block] on the IO dispatcher inside one transaction of [db]. */
private suspend fun <T> RoomDatabase.write(block: () -> T): T =
    withContext(Dispatchers.IO) { runInTransaction<T> { block() } }

private fun RoomDatabase.exec(sql: String, vararg args: Any?) =
    openHelper.writableDatabase.execSQL(sql, args)

private fun <T> RoomDatabase.rows(sql: String, args: Array<out Any?>, read: (Cursor) -> T): List<T> =
    query(sql, args.map { it }.toTypedArray()).use { c -> List(c.count) { c.moveToPosition(it); read(c) } }

private suspend fun <T> RoomDatabase.select(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> =
    withContext(Dispatchers.IO) { rows(sql, args, read) }

/** Emits [load]'s rows now and again whenever [table] changes. */
private fun <T> RoomDatabase.observe(table: String, load: () -> List<T>): Flow<List<T>> =
    invalidationTracker.createFlow(table, emitInitialState = true).map { load() }.flowOn(Dispatchers.IO)

private fun placeholders(n: Int) = List(n) { "?" }.joinToString(",")

private fun Cursor.str(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
private fun Cursor.double(column: String): Double = getDouble(getColumnIndexOrThrow(column))
private fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

/**
 * [QuestionDao] over `past_year_question_bookmarked` (questions saved into bookmark groups): the
 * [BookmarkDao] of kind 1 where it has the member.
 */
class BookmarkedQuestionDaoImpl(private val db: PastYearQuestionDatabase_Impl) : QuestionDao {
    private val questions: BookmarkedQuestionDao = BookmarkDao(db, 1)

    private fun read(c: Cursor) = BookmarkedQuestion(
        c.str("questionId")!!, c.str("groupId")!!, c.str("title")!!, c.str("subTitle")!!, c.str("excerpt")!!,
        TypeConverters.parseQuestionType(c.str("type"))!!, Date(c.long("createdAt"))
    )

    /** Deletes the given bookmarks (see the note at the top of this file). */
    override suspend fun insertAll(questions: Array<BookmarkedQuestion>) = this.questions.insertAll(questions)

    /** Writes one bookmark, replacing the same question in the same group. */
    override suspend fun update(question: BookmarkedQuestion) = questions.update(question)

    /** The bookmark of a question in a group: called with the group id first. */
    override suspend fun findByPair(questionId: String, testId: String?): BookmarkedQuestion? =
        questions.findByKey(questionId, testId)

    override suspend fun clearAll() = deleteAll()

    /** Counts a group's questions; the interface declares no result. */
    override suspend fun countAll(testId: String) {
        questions.countByGroup(testId)
    }

    /** Moves every question of group [id] into group [value]. */
    override suspend fun updateField(id: String, value: String) = db.write {
        db.exec("UPDATE OR REPLACE `past_year_question_bookmarked` SET `groupId` = ? WHERE `groupId` = ?", value, id)
    }

    /** Removes a question from every group. */
    override suspend fun removeByKey(questionId: String) = db.write {
        db.exec("DELETE FROM `past_year_question_bookmarked` WHERE `questionId` = ?", questionId)
    }

    /** The newest bookmark in any of the groups [id]. */
    override suspend fun findByKey(id: Array<String>): BookmarkedQuestion? = questions.findByIds(id).firstOrNull()

    /** Every bookmark, newest first, again after each change. */
    override val updateByIds: Flow<List<BookmarkedQuestion>>
        get() = db.observe(BOOKMARKED) { db.rows("SELECT * FROM past_year_question_bookmarked ORDER BY createdAt DESC", emptyArray(), ::read) }

    /** Deletes the questions of group [id] (its group row is the group DAO's). */
    override suspend fun deleteByKey(id: String) = questions.deleteByKey(id)

    override suspend fun deleteByIds(questionId: Array<String>) = db.write {
        db.exec("DELETE FROM `past_year_question_bookmarked` WHERE `groupId` IN (${placeholders(questionId.size)})", *questionId)
    }

    /** The questions of group [query], newest first, page by page. */
    override fun findByName(query: String): PagingSource<Int, BookmarkedQuestion> = questions.pagingSourceByGroup(query)

    override suspend fun deleteAll() = db.write { db.exec("DELETE FROM `past_year_question_bookmarked`") }

    override suspend fun getAll(): List<BookmarkedQuestion> = questions.getAllBookmarks()

    override suspend fun getQuestionIds(groupId: String): List<String> = questions.getQuestionIds(groupId)

    override suspend fun countByGroup(groupId: String): Int = questions.countByGroup(groupId)
}

/**
 * [PastPaperDao] over `past_year_question_bookmark_groups`: the [BookmarkDao] of
 * kind 0 where it has the member.
 */
class BookmarkGroupDaoImpl(private val db: PastYearQuestionDatabase_Impl) : PastPaperDao {
    private val groups: BookmarkGroupDao = BookmarkDao(db, 0)

    override suspend fun insert(group: PastYearQuestionBookmarkGroup) {
        groups.insert(group)
    }

    /** Deletes the given groups (see the note at the top of this file). */
    override suspend fun insertAll(groups: Array<PastYearQuestionBookmarkGroup>) = this.groups.insertGroups(groups)

    /** Rewrites the stored groups with these values (a rename keeps the id). */
    override suspend fun upsertAll(groups: Array<PastYearQuestionBookmarkGroup>) = this.groups.upsertAll(groups)

    override suspend fun getAll(): List<PastYearQuestionBookmarkGroup> = groups.getAll()

    override fun observeAll(): Flow<List<PastYearQuestionBookmarkGroup>> = groups.observeRecent()

    override fun observeRecent(): Flow<List<PastYearQuestionBookmarkGroup>> = groups.observeRecent()

    override suspend fun deleteByKey(key: String) = db.write {
        db.exec("DELETE FROM `past_year_question_bookmark_groups` WHERE `groupId` = ?", key)
    }

    /** Counts the groups among [key]; the interface declares no result. */
    override suspend fun updateByIds(key: Array<String>) {
        groups.countByIds(key)
    }

    override suspend fun deleteByIds(key: Array<String>) = db.write {
        db.exec("DELETE FROM `past_year_question_bookmark_groups` WHERE `groupId` IN (${placeholders(key.size)})", *key)
    }

    override suspend fun deleteAll() = db.write { db.exec("DELETE FROM `past_year_question_bookmark_groups`") }

    override suspend fun findGroupById(groupId: String): PastYearQuestionBookmarkGroup? = groups.findGroupById(groupId)
}

/** [ProgressDao] over `past_year_question_practice_sessions` (one row per practised chapter or paper). */
class PracticeSessionDaoImpl(private val db: RoomDatabase) : ProgressDao {
    private fun read(c: Cursor) = PracticeSession(
        c.str("practiceId")!!,
        PracticeSession.PracticeState(c.str("state_lastQuestionId"), TypeConverters.parseStringMap(c.str("state_userState"))),
        Date(c.long("lastAttempted")), Date(c.long("firstAttempted"))
    )

    private fun all() = db.rows("SELECT * FROM past_year_question_practice_sessions ORDER BY lastAttempted DESC", emptyArray(), ::read)

    override suspend fun saveProgress(progress: PracticeSession) = db.write {
        with(progress) {
            db.exec(
                "INSERT OR REPLACE INTO `past_year_question_practice_sessions` (`practiceId`,`lastAttempted`,`firstAttempted`,`state_lastQuestionId`,`state_userState`) VALUES (?,?,?,?,?)",
                practiceId, lastAttempted.time, firstAttempted.time, state.lastQuestionId, ApiClient.gson.toJson(state.userState)
            )
        }
    }

    /** Deletes the given sessions (see the note at the top of this file). */
    override suspend fun saveAll(progressList: Array<PracticeSession>) = db.write {
        progressList.forEach { db.exec("DELETE FROM `past_year_question_practice_sessions` WHERE `practiceId` = ?", it.practiceId) }
    }

    override suspend fun clearProgress() = db.write { db.exec("DELETE FROM `past_year_question_practice_sessions`") }

    override suspend fun findProgress(id: String): PracticeSession? =
        db.select("SELECT * FROM past_year_question_practice_sessions WHERE practiceId = ?", id, read = ::read).firstOrNull()

    override suspend fun countProgress(): List<PracticeSession> = withContext(Dispatchers.IO) { all() }

    override fun observeProgress(): Flow<List<PracticeSession>> = db.observe(SESSIONS, ::all)
}

/**
 * [BookmarkDao2] over `past_year_question_tests` (tests kept on the device): the
 * [TestDao] where it has the member.
 */
class PastYearQuestionTestDaoImpl(private val db: PastYearQuestionDatabase_Impl) : BookmarkDao2 {
    private val tests: WorkLauncher = TestDao(db)

    private fun read(c: Cursor) = PastYearQuestionTest(
        testId = c.str("testId")!!,
        title = c.str("title")!!,
        questionsGroup = SectionListConverter.toSections(c.str("sections")),
        performance = PastYearQuestionTest.Performance(
            c.int("performance_correct"), c.int("performance_wrong"), c.int("performance_unAttempt"), c.int("performance_attempt"),
            c.double("performance_positiveMarks"), c.double("performance_negativeMarks"), c.double("performance_maxPositiveMarks"),
            c.double("performance_maxNegativeMarks"), c.long("performance_maxTime"), c.long("performance_timeTaken"),
            c.double("performance_accuracy"), c.int("performance_totalQuestions")
        ),
        userState = TypeConverters.parseObjectMap(c.str("userState")),
        metaData = PastYearQuestionTest.MetaData(
            c.str("metadata_id"), c.str("metadata_country")!!, c.str("metadata_examGroup")!!, c.str("metadata_exam")!!,
            c.str("metadata_subject"), c.str("metadata_chapter"), c.str("metadata_paperId"), c.str("metadata_paperTitle"),
            c.int("metadata_isStrict") != 0
        ),
        type = c.str("type")!!,
        time = Date(c.long("time"))
    )

    private fun all() = db.rows("SELECT * FROM past_year_question_tests ORDER BY time DESC", emptyArray(), ::read)

    /** Deletes the given tests (see the note at the top of this file). */
    override suspend fun insertAll(bookmarks: Array<PastYearQuestionTest>) = tests.deleteTests(bookmarks)

    override suspend fun upsert(bookmark: PastYearQuestionTest) = tests.saveTest(bookmark)

    override suspend fun findById(testId: String): PastYearQuestionTest? = tests.getTestById(testId)

    override suspend fun countAll(): Int = tests.countTests()

    override suspend fun deleteByKey(testId: String) = db.write {
        db.exec("DELETE FROM `past_year_question_tests` WHERE `testId` = ?", testId)
    }

    /** Counts the tests among [testIds]; the interface declares no result. */
    override suspend fun updateByIds(testIds: Array<String>) {
        tests.countTestsWithIds(testIds)
    }

    /** The tests of one type (chapterWise, paperWise, ...), newest first, page by page. */
    override fun findGroup(query: String): PagingSource<Int, PastYearQuestionTest> = tests.getTestsByType(query)

    override fun observeBookmarks(): Flow<List<PastYearQuestionTest>> = db.observe(TESTS, ::all)

    override suspend fun deleteAll() = db.write { db.exec("DELETE FROM `past_year_question_tests`") }

    override suspend fun deleteByIds(testId: Array<String>) = db.write {
        db.exec("DELETE FROM `past_year_question_tests` WHERE `testId` IN (${placeholders(testId.size)})", *testId)
    }

    override fun getRoomTransaction(): LiveData<List<PastYearQuestionTest>> = tests.observeAllTests()
}
