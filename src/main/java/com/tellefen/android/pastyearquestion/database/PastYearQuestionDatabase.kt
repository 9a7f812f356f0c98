/*
 * Defines the Room database that holds past-year-question tests, bookmarked questions, bookmark
 * groups and practice sessions, together with the hand-written steps that upgrade an installed
 * schema from version 1 to 6. getInstance builds one shared database lazily from the application
 * context and registers all five migrations, so Room chains them in order; for example, a
 * version-3 file runs 3→4, then 4→5, then 5→6. Each migration works directly on the old tables
 * through SupportSQLiteDatabase. The early ones reshape JSON or copy rows into new tables before
 * dropping the originals, and the later ones only add columns. Room's generated subclass fills in
 * the abstract DAO properties.
 */
package com.tellefen.android.pastyearquestion.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import app.pastyear.bookmark.BookmarkDao2
import app.pastyear.bookmark.PastPaperDao
import app.pastyear.bookmark.ProgressDao
import app.pastyear.bookmark.QuestionDao
import app.converters.TypeConverters as Converters
import com.tellefen.android.pastyearquestion.database.entity.*
import com.tellefen.android.core.extensions.toSlug
import api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * Version 6 must match the end version of the last registered migration; raising it needs a new
 * Migration added in getInstance, or Room cannot open an upgraded file. exportSchema is off, so no
 * schema JSON is written at build time.
 */
@Database(
    entities = [PastYearQuestionTest::class, BookmarkedQuestion::class, PracticeSession::class, PastYearQuestionBookmarkGroup::class],
    version = 6, exportSchema = false
)
/**
 * Column types the entities use but SQLite lacks are mapped through the converters class imported
 * under the alias Converters, which keeps it apart from Room's own TypeConverters annotation.
 */
@TypeConverters(Converters::class)
abstract class PastYearQuestionDatabase : RoomDatabase() {
    /**
     * Room generates these four DAO getters; each property's name differs from its type's name, so
     * look at the type to find the queries.
     */
    abstract val testDao: PastPaperDao
    abstract val bookmarkDao: QuestionDao
    abstract val practiceSessionDao: ProgressDao
    abstract val chapterPracticeDao: BookmarkDao2

    companion object {
        /**
         * Assigned only inside getInstance; reading it directly before that call throws
         * UninitializedPropertyAccessException because it is lateinit.
         */
        lateinit var mInstance : PastYearQuestionDatabase

        /**
         * Moves from version 1 to 2: adds country columns and a nullable testId, then rewrites
         * each test's analysis_userState JSON so per-question answers hold option indexes instead
         * of an attempt map.
         */
        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add new columns
                database.execSQL("ALTER TABLE past_year_question_tests ADD COLUMN country TEXT NOT NULL DEFAULT 'in'")
                // There is no default, so every existing test row gets NULL here.
                database.execSQL("ALTER TABLE past_year_question_tests ADD COLUMN testId TEXT")
                // Like the tests above, existing bookmarks are tagged with the country 'in'
                // through the column default.
                database.execSQL("ALTER TABLE past_year_question_bookmarked ADD COLUMN question_country TEXT NOT NULL DEFAULT 'in'")

                // Only the id and the state JSON are needed; each row is rewritten in place by id
                // below.
                val cursor = database.query("SELECT id, analysis_userState FROM past_year_question_tests")

                // Selected option letters are converted to their index in this range
                ('A'..'Y').let { list ->
                    if (cursor.moveToFirst()) {
                        do {
                            // analysis_userState must be a JSON object keyed by question, with
                            // each value an object holding attempt_map; any other shape throws
                            // JSONException inside this try.
                            val state = cursor.getString(cursor.getColumnIndex("analysis_userState"))
                            val id = cursor.getInt(cursor.getColumnIndex("id"))
                            try {
                                val stateJsonObject = JSONObject(state)
                                val iterator: Iterator<*> = stateJsonObject.keys()
                                while (iterator.hasNext()) {
                                    val key = iterator.next() as String
                                    val value = stateJsonObject.getJSONObject(key)
                                    val attemptMap = value.getJSONObject("attempt_map")
                                    // Only the first entry of attempt_map is used; an empty map
                                    // yields an empty object, so selectedIndex is not written and
                                    // input becomes the empty string.
                                    val attemptMapObject = attemptMap.keys().let {
                                        if (it.hasNext()) attemptMap.getJSONObject(it.next()) else JSONObject()
                                    }
                                    val selectedOptions = attemptMapObject.optJSONArray("selectedOptions")
                                    if (selectedOptions != null) {
                                        val options = JSONArray()
                                        for (i in 0 until selectedOptions.length()) {
                                            val option = selectedOptions.getString(i).uppercase()
                                            // Only the first character counts: "b" becomes 'B', at
                                            // index 1 in 'A'..'Y', while a letter outside the
                                            // range such as "Z" is stored as -1.
                                            options.put(list.indexOf(option.toCharArray()[0]))
                                        }
                                        value.put("selectedIndex", options)
                                    }
                                    // optString returns "" when input is absent, so every
                                    // converted question ends up with an input key.
                                    value.put("input", attemptMapObject.optString("input"))
                                    // attempt_map is removed only after selectedIndex and input
                                    // have been copied out of it.
                                    value.remove("attempt_map")
                                }
                                val contentValues = ContentValues()
                                contentValues.put("analysis_userState", stateJsonObject.toString())
                                // The rewritten object replaces the column for this row only,
                                // matched by the id bound as a query argument.
                                database.update(
                                    "past_year_question_tests",
                                    SQLiteDatabase.CONFLICT_ABORT, contentValues, " id = ?",
                                    arrayOf(id)
                                )
                            } catch (e: JSONException) {
                                // A row whose JSON fails to parse, or lacks an expected object,
                                // keeps its old state, because the update above is never reached.
                                e.printStackTrace()
                            }
                        } while (cursor.moveToNext())
                    }
                    // The cursor is closed only after the loop, once every row has been visited.
                    if (!cursor.isClosed) {
                        cursor.close()
                    }
                }
            }
        }

        /**
         * Moves from 2 to 3 by creating the chapter and paper practice-session tables empty, with
         * no rows copied. Their composite primary keys allow one session per chapter or per paper.
         */
        val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `past_year_question_chapter_practice_sessions` (`country` TEXT NOT NULL, `examGroup` TEXT NOT NULL, `exam` TEXT NOT NULL, `subject` TEXT NOT NULL, `chapter` TEXT NOT NULL, `lastAttempted` INTEGER NOT NULL, `firstAttempted` INTEGER NOT NULL, `state_lastQuestionId` TEXT, `state_userState` TEXT NOT NULL, PRIMARY KEY(`country`, `examGroup`, `exam`, `subject`, `chapter`))"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `past_year_question_paper_practice_sessions` (`country` TEXT NOT NULL, `examGroup` TEXT NOT NULL, `exam` TEXT NOT NULL, `paper` TEXT NOT NULL, `lastAttempted` INTEGER NOT NULL, `firstAttempted` INTEGER NOT NULL, `state_lastQuestionId` TEXT, `state_userState` TEXT NOT NULL, PRIMARY KEY(`country`, `examGroup`, `exam`, `paper`))"
                )
            }
        }

        /**
         * Moves from 3 to 4 by rebuilding three sets of data. Bookmark groups and bookmarks get
         * UUID keys, tests get a flattened column layout, and both practice-session tables are
         * merged into one table keyed by a text id. New tables are filled while the old ones still
         * exist, and the old ones are dropped only at the end because the copying reads from them.
         */
        val migration3To4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // temp_bg and temp_bq are staging tables that later take over the old bookmark
                // table names through RENAME.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `temp_bg` (`groupId` TEXT NOT NULL, title TEXT NOT NULL, " +
                            " `createdAt` INTEGER NOT NULL, PRIMARY KEY(`groupId`))"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `temp_bq` (`questionId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `title` TEXT NOT NULL," +
                            " `subTitle` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`questionId`, `groupId`))"
                )
                // Created under its final name, so unlike the temp tables it needs no rename.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `past_year_question_practice_sessions` (`practiceId` TEXT NOT NULL, " +
                            "`lastAttempted` INTEGER NOT NULL, `firstAttempted` INTEGER NOT NULL, " +
                            "`state_lastQuestionId` TEXT, " +
                            "`state_userState` TEXT NOT NULL, PRIMARY KEY(`practiceId`))"
                )
                // Each old group is copied with its title and time; its integer id is used only in
                // this loop to find its bookmarks.
                val cursor = database.query("SELECT * FROM past_year_question_bookmark_groups")

                if (cursor.moveToFirst()) {
                    do {
                        val id = cursor.getInt(cursor.getColumnIndex("id"))
                        val title = cursor.getString(cursor.getColumnIndex("title"))
                        val time = cursor.getLong(cursor.getColumnIndex("time"))
                        // A fresh UUID replaces the integer id, and the same UUID is written into
                        // every bookmark of this group below.
                        val groupId = UUID.randomUUID().toString()

                        database.insert(
                            "temp_bg",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            ContentValues().apply {
                                put("groupId", groupId)
                                put("title", title)
                                put("createdAt", time)
                            })

                        // Bookmarks are fetched per group by the old integer id, so a bookmark
                        // whose group_id matches no group row is not copied and is lost when the
                        // old table is dropped.
                        database.query(
                            SimpleSQLiteQuery(
                                "SELECT * FROM past_year_question_bookmarked WHERE group_id = ?",
                                arrayOf(id)
                            )
                        ).apply {
                            if (moveToFirst()) {
                                do {
                                    val questionId = getString(getColumnIndex("question_id"))
                                    val type = getString(getColumnIndex("question_type"))
                                    val excerpt = getString(getColumnIndex("question_excerpt"))
                                    val createdAt = getLong(getColumnIndex("time"))
                                    // A NULL paper title or subject becomes "" before toSlug,
                                    // since temp_bq declares title and subTitle NOT NULL.
                                    val paperTitle =
                                        getColumnIndex("question_paper_title")
                                            .let { if (isNull(it)) null else getString(it) }
                                            ?: ""

                                    val subject =
                                        getColumnIndex("question_subject")
                                            .let { if (isNull(it)) null else getString(it) } ?: ""

                                    // CONFLICT_IGNORE keeps the first row for a repeated
                                    // (questionId, groupId) pair and silently drops the rest.
                                    database.insert("temp_bq",
                                        SQLiteDatabase.CONFLICT_IGNORE,
                                        ContentValues().apply {
                                            put("questionId", questionId)
                                            put("groupId", groupId)
                                            put("title", paperTitle.toSlug())
                                            put("subTitle", subject.toSlug())
                                            put("excerpt", excerpt)
                                            put("type", type)
                                            put("createdAt", createdAt)
                                        })
                                } while (moveToNext())
                            }
                            // The inner cursor is closed once per group, so cursors do not pile up
                            // while the outer loop runs.
                            if (!isClosed) {
                                close()
                            }
                        }
                    } while (cursor.moveToNext())
                }

                if (!cursor.isClosed) {
                    cursor.close()
                }

                // The old tables are dropped only after both loops have read them; the renames
                // then give the staging tables the names the entities use.
                database.execSQL("DROP TABLE past_year_question_bookmarked")
                database.execSQL("DROP TABLE past_year_question_bookmark_groups")
                database.execSQL("ALTER TABLE temp_bq RENAME TO past_year_question_bookmarked")
                database.execSQL("ALTER TABLE temp_bg RENAME TO past_year_question_bookmark_groups")


                // Staging table for tests: the old exam_group, meta_data_* and analysis_* columns
                // become metadata_*, sections, userState and performance_* columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `temp_tests` (`testId` TEXT NOT NULL," +
                        " `metadata_country` TEXT NOT NULL DEFAULT 'in'," +
                        " `metadata_examGroup` TEXT NOT NULL DEFAULT 'medical'," +
                        " `title` TEXT NOT NULL, `sections` TEXT NOT NULL, `userState` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL DEFAULT 'chapterWise', `time` INTEGER NOT NULL, " +
                        "`performance_correct` INTEGER NOT NULL, `performance_wrong` INTEGER NOT NULL," +
                        " `performance_unAttempt` INTEGER NOT NULL, `performance_attempt` INTEGER NOT NULL," +
                        " `performance_positiveMarks` REAL NOT NULL, `performance_negativeMarks` REAL NOT NULL," +
                        " `performance_maxPositiveMarks` REAL NOT NULL, `performance_maxNegativeMarks` REAL NOT NULL," +
                        " `performance_maxTime` INTEGER NOT NULL, `performance_timeTaken` INTEGER NOT NULL," +
                        " `performance_accuracy` REAL NOT NULL, `performance_totalQuestions` INTEGER NOT NULL," +
                        " `metadata_exam` TEXT NOT NULL, `metadata_subject` TEXT, `metadata_chapter` TEXT," +
                        " `metadata_paperId` TEXT, `metadata_paperTitle` TEXT, PRIMARY KEY(`testId`))")

                database.query("SELECT * FROM past_year_question_tests").apply {
                    if (moveToFirst()) {
                        do {
                            val country = getString(getColumnIndex("country"))
                            val examGroup = getString(getColumnIndex("exam_group"))
                            val title = getString(getColumnIndex("title"))
                            val type = getString(getColumnIndex("type"))
                            val time = getLong(getColumnIndex("time"))
                            val metadataExam = getString(getColumnIndex("meta_data_exam"))
                            // Subject, chapter, paper and paper title may be NULL, so each is read
                            // with an isNull check rather than getString alone.
                            val metadataSubject =
                                getColumnIndex("meta_data_subject").run {
                                    if (isNull(this)) null else getString(this)
                                }
                            val metadataChapter =
                                getColumnIndex("meta_data_chapter").run {
                                    if (isNull(this)) null else getString(this)
                                }
                            val metadataPaper =
                                getColumnIndex("meta_data_paper").run {
                                    if (isNull(this)) null else getString(this)
                                }
                            val metadataPaperTitle =
                                getColumnIndex("meta_data_paperTitle").run {
                                    if (isNull(this)) null else getString(this)
                                }
                            // analysis_userState and analysis_question_group become userState and
                            // sections, and their JSON text is copied unchanged.
                            val userState = getString(getColumnIndex("analysis_userState"))
                            val testState =
                                getString(getColumnIndex("analysis_question_group"))
                            val performanceCorrect =
                                getInt(getColumnIndex("analysis_performance_correct"))
                            val performanceWrong =
                                getInt(getColumnIndex("analysis_performance_wrong"))
                            val performanceUnAttempt =
                                getInt(getColumnIndex("analysis_performance_unAttempt"))
                            val performanceAttempt =
                                getInt(getColumnIndex("analysis_performance_attempt"))
                            val performancePositiveMark =
                                getFloat(getColumnIndex("analysis_performance_positiveMarks"))
                            val performanceNegativeMark =
                                getFloat(getColumnIndex("analysis_performance_negativeMarks"))
                            val performanceMaxPositiveMark =
                                getFloat(getColumnIndex("analysis_performance_maxPositiveMarks"))
                            val performanceMaxNegativeMark =
                                getFloat(getColumnIndex("analysis_performance_maxNegativeMarks"))
                            val performanceMaxTime =
                                getLong(getColumnIndex("analysis_performance_maxTime"))
                            val performanceTimeTaken =
                                getLong(getColumnIndex("analysis_performance_timeTaken"))
                            val performanceAccuracy =
                                getFloat(getColumnIndex("analysis_performance_accuracy"))
                            val performanceTotalQuestions =
                                getInt(getColumnIndex("analysis_performance_totalQuestions"))

                            // The testId column added by migration 1→2 is not read; each test gets
                            // a new UUID as its primary key.
                            val testId = UUID.randomUUID().toString()

                            // metadata_id and metadata_isStrict are not created here; migrations
                            // 4→5 and 5→6 add them.
                            database.insert("temp_tests",
                                SQLiteDatabase.CONFLICT_IGNORE,
                                ContentValues().apply {
                                    put("testId", testId)
                                    put("title", title)
                                    put("type", type)
                                    put("time", time)
                                    put("metadata_country", country)
                                    put("metadata_examGroup", examGroup)
                                    put("metadata_exam", metadataExam)
                                    put("metadata_subject", metadataSubject)
                                    put("metadata_chapter", metadataChapter)
                                    put("metadata_paperId", metadataPaper)
                                    put("metadata_paperTitle", metadataPaperTitle)
                                    put("userState", userState)
                                    put("sections", testState)
                                    put("performance_correct", performanceCorrect)
                                    put("performance_wrong", performanceWrong)
                                    put("performance_unAttempt", performanceUnAttempt)
                                    put("performance_attempt", performanceAttempt)
                                    put("performance_positiveMarks", performancePositiveMark)
                                    put("performance_negativeMarks", performanceNegativeMark)
                                    put(
                                        "performance_maxPositiveMarks",
                                        performanceMaxPositiveMark
                                    )
                                    put(
                                        "performance_maxNegativeMarks",
                                        performanceMaxNegativeMark
                                    )
                                    put("performance_maxTime", performanceMaxTime)
                                    put("performance_timeTaken", performanceTimeTaken)
                                    put("performance_accuracy", performanceAccuracy)
                                    put("performance_totalQuestions", performanceTotalQuestions)
                                })

                        } while (moveToNext())
                    }
                    if (!isClosed) {
                        close()
                    }
                }

                // Paper sessions are copied into the merged table before chapter sessions, which
                // matters for the replace rule below.
                database.query("SELECT * FROM past_year_question_paper_practice_sessions").apply {
                    if (moveToFirst()) {
                        do {
                            val country = getString(getColumnIndex("country"))
                            val examGroup = getString(getColumnIndex("examGroup"))
                            val exam = getString(getColumnIndex("exam"))
                            val paper = getString(getColumnIndex("paper"))
                            val lastQuestionId =
                                getColumnIndex("state_lastQuestionId").run {
                                    if (isNull(this)) null else getString(this)
                                }
                            val state = getString(getColumnIndex("state_userState"))
                            val lastAttempted = getLong(getColumnIndex("lastAttempted"))
                            val firstAttempted = getLong(getColumnIndex("firstAttempted"))
                            // The old four-part key is joined with hyphens; for example country
                            // in, examGroup medical, exam x and paper p1 give in-medical-x-p1.
                            val practiceId = "${country}-${examGroup}-${exam}-${paper}"
                            // CONFLICT_REPLACE lets a later row with the same practiceId overwrite
                            // an earlier one. This includes a chapter session whose joined id
                            // equals a paper session's: paper "a-b" and subject "a" with chapter
                            // "b" both give in-medical-x-a-b, and the chapter row wins.
                            database.insert("past_year_question_practice_sessions",
                                SQLiteDatabase.CONFLICT_REPLACE,
                                ContentValues().apply {
                                    put("practiceId", practiceId)
                                    put("state_lastQuestionId", lastQuestionId)
                                    put("state_userState", state)
                                    put("lastAttempted", lastAttempted)
                                    put("firstAttempted", firstAttempted)
                                })
                        } while (moveToNext())
                    }
                    if (!isClosed) close()
                }

                database.query("SELECT * FROM past_year_question_chapter_practice_sessions").apply {
                    if (moveToFirst()) {
                        do {
                            val country = getString(getColumnIndex("country"))
                            val examGroup = getString(getColumnIndex("examGroup"))
                            val exam = getString(getColumnIndex("exam"))
                            val subject = getString(getColumnIndex("subject"))
                            val chapter = getString(getColumnIndex("chapter"))
                            val lastQuestionId =
                                getColumnIndex("state_lastQuestionId").run {
                                    if (isNull(this)) null else getString(this)
                                }
                            val state = getString(getColumnIndex("state_userState"))
                            val lastAttempted = getLong(getColumnIndex("lastAttempted"))
                            val firstAttempted = getLong(getColumnIndex("firstAttempted"))
                            // Five parts instead of four, with subject and chapter following exam,
                            // e.g. in-medical-x-physics-optics.
                            val practiceId = "${country}-${examGroup}-${exam}-${subject}-${chapter}"
                            database.insert("past_year_question_practice_sessions",
                                SQLiteDatabase.CONFLICT_REPLACE,
                                ContentValues().apply {
                                    put("practiceId", practiceId)
                                    put("state_lastQuestionId", lastQuestionId)
                                    put("state_userState", state)
                                    put("lastAttempted", lastAttempted)
                                    put("firstAttempted", firstAttempted)
                                })
                        } while (moveToNext())
                    }
                    if (!isClosed) close()
                }
                // Both session tables are dropped with nothing renamed in their place, since their
                // rows now live in past_year_question_practice_sessions.
                database.execSQL("DROP TABLE past_year_question_tests")
                database.execSQL("DROP TABLE past_year_question_paper_practice_sessions")
                database.execSQL("DROP TABLE past_year_question_chapter_practice_sessions")
                // The rename comes last and gives the rebuilt tests table the name the test entity
                // expects.
                database.execSQL("ALTER TABLE temp_tests RENAME TO past_year_question_tests")

            }
        }

        /**
         * Adds a nullable metadata_id; existing tests get NULL.
         */
        val migration4To5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE past_year_question_tests ADD COLUMN metadata_id TEXT")
            }
        }

        /**
         * SQLite can only add a NOT NULL column to a table that already holds rows if the column
         * has a default, so every existing test reads 0 here.
         */
        val migration5To6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE past_year_question_tests ADD COLUMN metadata_isStrict INTEGER DEFAULT 0 NOT NULL")
            }
        }

        /**
         * Returns the single shared database, building it on the first call with double-checked
         * locking on the companion object.
         */
        fun getInstance() : PastYearQuestionDatabase {
            // This unlocked check skips synchronization once the instance exists.
            if (!this::mInstance.isInitialized) {
                synchronized(this) {
                    // Checked again inside the lock, so two threads that both pass the first check
                    // still build only one database.
                    if(!this::mInstance.isInitialized) {
                        // The migration list covers every step from 1 to 6, so a file at any
                        // version from 1 to 5 is upgraded step by step when Room first opens it,
                        // which happens on first use rather than in build().
                        mInstance = Room.databaseBuilder(
                            ApiClient.applicationContext(),
                            PastYearQuestionDatabase::class.java,
                            "past-year-question-db"
                        ).addMigrations(
                            migration1To2,
                            migration2To3,
                            migration3To4,
                            migration4To5,
                            migration5To6
                        ).build()
                    }
                }
            }

            return mInstance
        }

    }
}
