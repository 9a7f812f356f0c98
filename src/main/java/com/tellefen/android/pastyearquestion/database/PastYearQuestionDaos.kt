package com.tellefen.android.pastyearquestion.database

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import api.ApiClient
import app.converters.TypeConverters
import app.pastyear.bookmark.BookmarkDao2
import app.pastyear.bookmark.PastPaperDao
import app.pastyear.bookmark.ProgressDao
import app.pastyear.bookmark.QuestionDao
import com.google.gson.reflect.TypeToken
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
 * The DAOs of PastYearQuestionDatabase_Impl over the four tables its createAllTables makes: the work
 * Room's compiler would generate (none runs in this build), with the first commit's statements. The
 * first commit's own DAO code (app/pastyear/bookmark/BookmarkDao, TestDao and their queries) is merged
 * with Firebase internals and cannot compile; where its interfaces' names hide what a method does,
 * these follow what that code runs and what the callers expect (an `insertAll` of rows deletes them,
 * as BookmarkDao's DaoCallable kind 1 and TestDao's kind 4 do and as PracticeSessionRemoteSync uses it).
 */

private const val TESTS = "past_year_question_tests"
private const val BOOKMARKED = "past_year_question_bookmarked"
private const val GROUPS = "past_year_question_bookmark_groups"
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
 * Pages `SELECT ... LIMIT/OFFSET` over one table, keyed by row offset; it invalidates itself (so
 * the pager reloads) when the table changes.
 */
class TablePagingSource<T : Any>(
    private val db: RoomDatabase,
    table: String,
    private val sql: String,
    private val args: Array<out Any?>,
    private val read: (Cursor) -> T,
) : PagingSource<Int, T>() {
    private val observer = object : InvalidationTracker.Observer(arrayOf(table)) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { (it - state.config.initialLoadSize / 2).coerceAtLeast(0) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val offset = params.key ?: 0
        val items = db.select("$sql LIMIT ? OFFSET ?", *args, params.loadSize, offset, read = read)
        return LoadResult.Page(
            items,
            if (offset == 0) null else (offset - params.loadSize).coerceAtLeast(0),
            if (items.size < params.loadSize) null else offset + items.size
        )
    }
}

/** [QuestionDao] over `past_year_question_bookmarked` (questions saved into bookmark groups). */
class BookmarkedQuestionDaoImpl(private val db: RoomDatabase) : QuestionDao {
    private fun read(c: Cursor) = BookmarkedQuestion(
        c.str("questionId")!!, c.str("groupId")!!, c.str("title")!!, c.str("subTitle")!!, c.str("excerpt")!!,
        TypeConverters.parseQuestionType(c.str("type"))!!, Date(c.long("createdAt"))
    )

    /** Deletes the given bookmarks (see the note at the top of this file). */
    override suspend fun insertAll(questions: Array<BookmarkedQuestion>) = db.write {
        questions.forEach { db.exec("DELETE FROM `past_year_question_bookmarked` WHERE `questionId` = ? AND `groupId` = ?", it.questionId, it.groupId) }
    }

    /** Writes one bookmark, replacing the same question in the same group. */
    override suspend fun update(question: BookmarkedQuestion) = db.write {
        with(question) {
            db.exec(
                "INSERT OR REPLACE INTO `past_year_question_bookmarked` (`questionId`,`groupId`,`title`,`subTitle`,`excerpt`,`type`,`createdAt`) VALUES (?,?,?,?,?,?,?)",
                questionId, groupId, title, subTitle, excerpt, ApiClient.gson.toJson(type), createdAt.time
            )
        }
    }

    /** The bookmark of a question in a group: called with the group id first. */
    override suspend fun findByPair(questionId: String, testId: String?): BookmarkedQuestion? =
        db.select("SELECT * FROM past_year_question_bookmarked WHERE groupId = ? AND questionId = ? LIMIT 1", questionId, testId, read = ::read).firstOrNull()

    override suspend fun clearAll() = deleteAll()

    /** Counts a group's questions; the interface declares no result. */
    override suspend fun countAll(testId: String) {
        countByGroup(testId)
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
    override suspend fun findByKey(id: Array<String>): BookmarkedQuestion? =
        db.select("SELECT * FROM past_year_question_bookmarked WHERE groupId IN (${placeholders(id.size)}) ORDER BY createdAt DESC LIMIT 1", *id, read = ::read).firstOrNull()

    /** Every bookmark, newest first, again after each change. */
    override val updateByIds: Flow<List<BookmarkedQuestion>>
        get() = db.observe(BOOKMARKED) { db.rows("SELECT * FROM past_year_question_bookmarked ORDER BY createdAt DESC", emptyArray(), ::read) }

    /** Deletes the questions of group [id] (its group row is the group DAO's). */
    override suspend fun deleteByKey(id: String) = db.write {
        db.exec("DELETE FROM `past_year_question_bookmarked` WHERE `groupId` = ?", id)
    }

    override suspend fun deleteByIds(questionId: Array<String>) = db.write {
        db.exec("DELETE FROM `past_year_question_bookmarked` WHERE `groupId` IN (${placeholders(questionId.size)})", *questionId)
    }

    /** The questions of group [query], newest first, page by page. */
    override fun findByName(query: String): PagingSource<Int, BookmarkedQuestion> =
        TablePagingSource(db, BOOKMARKED, "SELECT * FROM past_year_question_bookmarked WHERE groupId = ? ORDER BY createdAt DESC", arrayOf(query), ::read)

    override suspend fun deleteAll() = db.write { db.exec("DELETE FROM `past_year_question_bookmarked`") }

    override suspend fun getAll(): List<BookmarkedQuestion> =
        db.select("SELECT * FROM past_year_question_bookmarked ORDER BY createdAt DESC", read = ::read)

    override suspend fun getQuestionIds(groupId: String): List<String> =
        db.select("SELECT questionId FROM past_year_question_bookmarked WHERE groupId = ? ORDER BY createdAt DESC", groupId) { it.getString(0) }

    override suspend fun countByGroup(groupId: String): Int =
        db.select("SELECT COUNT(questionId) FROM past_year_question_bookmarked WHERE groupId = ?", groupId) { it.getInt(0) }.first()
}

/** [PastPaperDao] over `past_year_question_bookmark_groups`. */
class BookmarkGroupDaoImpl(private val db: RoomDatabase) : PastPaperDao {
    private fun read(c: Cursor) = PastYearQuestionBookmarkGroup(c.str("groupId")!!, c.str("title")!!, Date(c.long("createdAt")))

    private fun all() = db.rows("SELECT * FROM past_year_question_bookmark_groups ORDER BY createdAt DESC", emptyArray(), ::read)

    override suspend fun insert(group: PastYearQuestionBookmarkGroup) = db.write {
        db.exec("INSERT OR REPLACE INTO `past_year_question_bookmark_groups` (`groupId`,`title`,`createdAt`) VALUES (?,?,?)", group.groupId, group.title, group.createdAt.time)
    }

    /** Deletes the given groups (see the note at the top of this file). */
    override suspend fun insertAll(groups: Array<PastYearQuestionBookmarkGroup>) = db.write {
        groups.forEach { db.exec("DELETE FROM `past_year_question_bookmark_groups` WHERE `groupId` = ?", it.groupId) }
    }

    /** Rewrites the stored groups with these values (a rename keeps the id). */
    override suspend fun upsertAll(groups: Array<PastYearQuestionBookmarkGroup>) = db.write {
        groups.forEach {
            db.exec("UPDATE OR REPLACE `past_year_question_bookmark_groups` SET `groupId` = ?,`title` = ?,`createdAt` = ? WHERE `groupId` = ?", it.groupId, it.title, it.createdAt.time, it.groupId)
        }
    }

    override suspend fun getAll(): List<PastYearQuestionBookmarkGroup> = withContext(Dispatchers.IO) { all() }

    override fun observeAll(): Flow<List<PastYearQuestionBookmarkGroup>> = db.observe(GROUPS, ::all)

    override fun observeRecent(): Flow<List<PastYearQuestionBookmarkGroup>> = db.observe(GROUPS, ::all)

    override suspend fun deleteByKey(key: String) = db.write {
        db.exec("DELETE FROM `past_year_question_bookmark_groups` WHERE `groupId` = ?", key)
    }

    /** Counts the groups among [key]; the interface declares no result. */
    override suspend fun updateByIds(key: Array<String>) {
        db.select("SELECT COUNT(groupId) FROM past_year_question_bookmark_groups WHERE groupId IN (${placeholders(key.size)})", *key) { it.getInt(0) }
    }

    override suspend fun deleteByIds(key: Array<String>) = db.write {
        db.exec("DELETE FROM `past_year_question_bookmark_groups` WHERE `groupId` IN (${placeholders(key.size)})", *key)
    }

    override suspend fun deleteAll() = db.write { db.exec("DELETE FROM `past_year_question_bookmark_groups`") }

    override suspend fun findGroupById(groupId: String): PastYearQuestionBookmarkGroup? =
        db.select("SELECT * FROM past_year_question_bookmark_groups WHERE groupId = ?", groupId, read = ::read).firstOrNull()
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

/** [BookmarkDao2] over `past_year_question_tests` (tests kept on the device). */
class PastYearQuestionTestDaoImpl(private val db: RoomDatabase) : BookmarkDao2 {
    private val sectionsType = object : TypeToken<List<PastYearQuestionTest.Group>>() {}.type

    private fun read(c: Cursor) = PastYearQuestionTest(
        testId = c.str("testId")!!,
        title = c.str("title")!!,
        questionsGroup = ApiClient.gson.fromJson(c.str("sections"), sectionsType),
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
    override suspend fun insertAll(bookmarks: Array<PastYearQuestionTest>) = db.write {
        bookmarks.forEach { db.exec("DELETE FROM `past_year_question_tests` WHERE `testId` = ?", it.testId) }
    }

    override suspend fun upsert(bookmark: PastYearQuestionTest) = db.write {
        with(bookmark) {
            val p = performance
            val m = metaData
            db.exec(
                "INSERT OR REPLACE INTO `past_year_question_tests` (`testId`,`title`,`sections`,`userState`,`type`,`time`,`performance_correct`,`performance_wrong`,`performance_unAttempt`,`performance_attempt`,`performance_positiveMarks`,`performance_negativeMarks`,`performance_maxPositiveMarks`,`performance_maxNegativeMarks`,`performance_maxTime`,`performance_timeTaken`,`performance_accuracy`,`performance_totalQuestions`,`metadata_id`,`metadata_country`,`metadata_examGroup`,`metadata_exam`,`metadata_subject`,`metadata_chapter`,`metadata_paperId`,`metadata_paperTitle`,`metadata_isStrict`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                testId, title, ApiClient.gson.toJson(questionsGroup), ApiClient.gson.toJson(userState), type, time.time,
                p.correct, p.wrong, p.unAttempt, p.attempt, p.positiveMarks, p.negativeMarks, p.maxPositiveMarks,
                p.maxNegativeMarks, p.maxTime, p.timeTaken, p.accuracy, p.totalQuestions,
                m.id, m.country, m.examGroup, m.exam, m.subject, m.chapter, m.paperId, m.paperTitle, if (m.isStrict) 1 else 0
            )
        }
    }

    override suspend fun findById(testId: String): PastYearQuestionTest? =
        db.select("SELECT * FROM past_year_question_tests WHERE testId = ?", testId, read = ::read).firstOrNull()

    override suspend fun countAll(): Int =
        db.select("SELECT COUNT(testId) FROM past_year_question_tests") { it.getInt(0) }.first()

    override suspend fun deleteByKey(testId: String) = db.write {
        db.exec("DELETE FROM `past_year_question_tests` WHERE `testId` = ?", testId)
    }

    /** Counts the tests among [testIds]; the interface declares no result. */
    override suspend fun updateByIds(testIds: Array<String>) {
        db.select("SELECT COUNT(testId) FROM past_year_question_tests WHERE testId IN (${placeholders(testIds.size)})", *testIds) { it.getInt(0) }
    }

    /** The tests of one type (chapterWise, paperWise, ...), newest first, page by page. */
    override fun findGroup(query: String): PagingSource<Int, PastYearQuestionTest> =
        TablePagingSource(db, TESTS, "SELECT * FROM past_year_question_tests WHERE type = ? ORDER BY time DESC", arrayOf(query), ::read)

    override fun observeBookmarks(): Flow<List<PastYearQuestionTest>> = db.observe(TESTS, ::all)

    override suspend fun deleteAll() = db.write { db.exec("DELETE FROM `past_year_question_tests`") }

    override suspend fun deleteByIds(testId: Array<String>) = db.write {
        db.exec("DELETE FROM `past_year_question_tests` WHERE `testId` IN (${placeholders(testId.size)})", *testId)
    }

    override fun getRoomTransaction(): LiveData<List<PastYearQuestionTest>> =
        db.invalidationTracker.createLiveData(arrayOf(TESTS), false) { all() }
}
