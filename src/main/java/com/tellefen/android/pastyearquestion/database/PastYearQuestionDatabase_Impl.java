/*
 * Sets up the Room database that stores past-year question tests, bookmarked questions, bookmark
 * groups and practice sessions. Each DAO getter builds its implementation on first use and returns
 * that same instance afterwards. createOpenHelper gives Room a delegate for the file itself: it
 * creates the four tables plus room_master_table on a fresh file, drops the four tables on
 * destructive migration, and checks an existing file's columns against the expected layout before
 * use. The four table names appear again in clearAllTables and in the invalidation tracker, so a
 * new table needs edits in the DDL, the drop list, the validation, the clear list and the tracker.
 */
package com.tellefen.android.pastyearquestion.database;

import app.dispatch2.DatabaseHolder;

import app.pastyear.bookmark.BookmarkDao2;
import app.pastyear.bookmark.PastPaperDao;
import app.pastyear.bookmark.ProgressDao;
import app.pastyear.bookmark.QuestionDao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO field starts null and is written once, under this instance's lock, by its getter;
 * volatile lets later unlocked reads see the finished object.
 */
public final class PastYearQuestionDatabase_Impl extends PastYearQuestionDatabase {
    public volatile QuestionDao bookmarkDao;
    public volatile BookmarkDao2 testDao;
    public volatile PastPaperDao bookmarkGroupDao;
    public volatile ProgressDao practiceSessionDao;

    /**
     * Double-checked lazy creation: the unlocked read serves every call after the first. The
     * second null check inside synchronized(this) stops two threads that both saw null from each
     * building a BookmarkedQuestionDaoImpl, so one instance is shared.
     */
    @Override
    public QuestionDao getBookmarkDao() {
        if (this.bookmarkDao != null) {
            return this.bookmarkDao;
        } else {
            synchronized(this) {
                if(this.bookmarkDao == null) {
                    this.bookmarkDao = new BookmarkedQuestionDaoImpl(this);
                }
                return this.bookmarkDao;
            }
        }
    }

    /**
     * Same double-checked pattern, caching a PracticeSessionDaoImpl in practiceSessionDao; all
     * four getters lock the same monitor, so a first call to one can briefly wait on another.
     */
    @Override
    public ProgressDao getPracticeSessionDao() {
        if (this.practiceSessionDao != null) {
            return this.practiceSessionDao;
        } else {
            synchronized(this) {
                if(this.practiceSessionDao == null) {
                    this.practiceSessionDao = new PracticeSessionDaoImpl(this);
                }
                return this.practiceSessionDao;
            }
        }
    }

    /**
     * Same double-checked pattern; the PastYearQuestionTestDaoImpl is kept in the testDao field.
     */
    @Override
    public BookmarkDao2 getChapterPracticeDao() {
        if (this.testDao != null) {
            return this.testDao;
        } else {
            synchronized(this) {
                if(this.testDao == null) {
                    this.testDao = new PastYearQuestionTestDaoImpl(this);
                }
                return this.testDao;
            }
        }
    }

    /**
     * Same double-checked pattern; the BookmarkGroupDaoImpl is kept in the bookmarkGroupDao field.
     */
    @Override
    public PastPaperDao getTestDao() {
        if (this.bookmarkGroupDao != null) {
            return this.bookmarkGroupDao;
        } else {
            synchronized(this) {
                if(this.bookmarkGroupDao == null) {
                    // BookmarkDao serves two DAO interfaces; the flag picks which one
                    this.bookmarkGroupDao = new BookmarkGroupDaoImpl(this);
                }
                return this.bookmarkGroupDao;
            }
        }
    }

    /**
     * Only builds the helper and its open callback; the delegate methods below run later, when the
     * helper's database is first opened.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Delegate(6) declares schema version 6; RoomOpenHelper compares it with the file's stored
        // version to choose between creating, migrating or opening as is.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Defaults fill omitted columns on insert: type 'chapterWise', metadata_country
                // 'in', metadata_examGroup 'medical', metadata_isStrict 0. Only metadata_id,
                // metadata_subject, metadata_chapter, metadata_paperId and metadata_paperTitle may
                // be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `past_year_question_tests` (`testId` TEXT NOT NULL, `title` TEXT NOT NULL, `sections` TEXT NOT NULL, `userState` TEXT NOT NULL, `type` TEXT NOT NULL DEFAULT 'chapterWise', `time` INTEGER NOT NULL, `performance_correct` INTEGER NOT NULL, `performance_wrong` INTEGER NOT NULL, `performance_unAttempt` INTEGER NOT NULL, `performance_attempt` INTEGER NOT NULL, `performance_positiveMarks` REAL NOT NULL, `performance_negativeMarks` REAL NOT NULL, `performance_maxPositiveMarks` REAL NOT NULL, `performance_maxNegativeMarks` REAL NOT NULL, `performance_maxTime` INTEGER NOT NULL, `performance_timeTaken` INTEGER NOT NULL, `performance_accuracy` REAL NOT NULL, `performance_totalQuestions` INTEGER NOT NULL, `metadata_id` TEXT, `metadata_country` TEXT NOT NULL DEFAULT 'in', `metadata_examGroup` TEXT NOT NULL DEFAULT 'medical', `metadata_exam` TEXT NOT NULL, `metadata_subject` TEXT, `metadata_chapter` TEXT, `metadata_paperId` TEXT, `metadata_paperTitle` TEXT, `metadata_isStrict` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`testId`))");
                // Composite key (questionId, groupId): one question can appear in several groups,
                // but only once per group, and a second row with the same pair collides on the
                // key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `past_year_question_bookmarked` (`questionId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`questionId`, `groupId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `past_year_question_bookmark_groups` (`groupId` TEXT NOT NULL, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `past_year_question_practice_sessions` (`practiceId` TEXT NOT NULL, `lastAttempted` INTEGER NOT NULL, `firstAttempted` INTEGER NOT NULL, `state_lastQuestionId` TEXT, `state_userState` TEXT NOT NULL, PRIMARY KEY(`practiceId`))");
                // IF NOT EXISTS keeps this harmless after dropAllTables, which drops only the four
                // data tables and leaves room_master_table in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper compares on later opens. It must
                // equal the first hash string passed after the delegate, and INSERT OR REPLACE
                // overwrites the single row on each rerun.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '830701f8dd8c9dc7ce8dcec8db955f95')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `past_year_question_tests`");
                db.execSQL("DROP TABLE IF EXISTS `past_year_question_bookmarked`");
                db.execSQL("DROP TABLE IF EXISTS `past_year_question_bookmark_groups`");
                db.execSQL("DROP TABLE IF EXISTS `past_year_question_practice_sessions`");
                // Reads mCallbacks once into a local so the null check and the loop use the same
                // list; a null list means there are no callbacks to notify.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised so the tracker works on this
                // connection. User onOpen callbacks run last, once change tracking is set up.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Capacity 27 equals the column count: 6 plain columns, 12 with the performance_
                // prefix and 9 with the metadata_ prefix.
                final HashMap<String, TableInfo.Column> _columnsPastYearQuestionTest = new HashMap<String, TableInfo.Column>(27);
                // Column arguments are name, SQL type, not-null, primary-key position (0 when
                // outside the key) and default SQL text; testId is position 1, the only key
                // column.
                _columnsPastYearQuestionTest.put("testId", new TableInfo.Column("testId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("sections", new TableInfo.Column("sections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("userState", new TableInfo.Column("userState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The default is compared as SQL text, so it keeps its quotes: "'chapterWise'"
                // here matches DEFAULT 'chapterWise' in the CREATE statement.
                _columnsPastYearQuestionTest.put("type", new TableInfo.Column("type", "TEXT", true, 0, "'chapterWise'", TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_correct", new TableInfo.Column("performance_correct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_wrong", new TableInfo.Column("performance_wrong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_unAttempt", new TableInfo.Column("performance_unAttempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_attempt", new TableInfo.Column("performance_attempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_positiveMarks", new TableInfo.Column("performance_positiveMarks", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_negativeMarks", new TableInfo.Column("performance_negativeMarks", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_maxPositiveMarks", new TableInfo.Column("performance_maxPositiveMarks", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_maxNegativeMarks", new TableInfo.Column("performance_maxNegativeMarks", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_maxTime", new TableInfo.Column("performance_maxTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_timeTaken", new TableInfo.Column("performance_timeTaken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_accuracy", new TableInfo.Column("performance_accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("performance_totalQuestions", new TableInfo.Column("performance_totalQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull is false here because the DDL gives metadata_id no NOT NULL.
                _columnsPastYearQuestionTest.put("metadata_id", new TableInfo.Column("metadata_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("metadata_country", new TableInfo.Column("metadata_country", "TEXT", true, 0, "'in'", TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("metadata_examGroup", new TableInfo.Column("metadata_examGroup", "TEXT", true, 0, "'medical'", TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("metadata_exam", new TableInfo.Column("metadata_exam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("metadata_subject", new TableInfo.Column("metadata_subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("metadata_chapter", new TableInfo.Column("metadata_chapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("metadata_paperId", new TableInfo.Column("metadata_paperId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionTest.put("metadata_paperTitle", new TableInfo.Column("metadata_paperTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Numeric default written as the SQL text "0", matching DEFAULT 0 in the DDL.
                _columnsPastYearQuestionTest.put("metadata_isStrict", new TableInfo.Column("metadata_isStrict", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty because the table declares no foreign keys or indices; the
                // compared TableInfo also holds what the real table has, so an extra index there
                // makes equals fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPastYearQuestionTest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPastYearQuestionTest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPastYearQuestionTest = new TableInfo("past_year_question_tests", _columnsPastYearQuestionTest, _foreignKeysPastYearQuestionTest, _indicesPastYearQuestionTest);
                // A missing table reads back with none of these columns, so equals fails and the
                // table is reported like any other mismatch.
                final TableInfo _existingPastYearQuestionTest = TableInfo.read(db, "past_year_question_tests");
                // The failure message carries the expected and found layouts, and Room shows it
                // when it rejects the file.
                if (!_infoPastYearQuestionTest.equals(_existingPastYearQuestionTest)) {
                    return new RoomOpenHelper.ValidationResult(false, "past_year_question_tests(com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest).\n"
                            + " Expected:\n" + _infoPastYearQuestionTest + "\n"
                            + " Found:\n" + _existingPastYearQuestionTest);
                }
                // Capacity 7 equals the column count of the bookmarked table.
                final HashMap<String, TableInfo.Column> _columnsPastYearQuestionBookmarked = new HashMap<String, TableInfo.Column>(7);
                _columnsPastYearQuestionBookmarked.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // groupId is position 2, after questionId, as in PRIMARY KEY(`questionId`,
                // `groupId`).
                _columnsPastYearQuestionBookmarked.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionBookmarked.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionBookmarked.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionBookmarked.put("excerpt", new TableInfo.Column("excerpt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionBookmarked.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionBookmarked.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPastYearQuestionBookmarked = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPastYearQuestionBookmarked = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPastYearQuestionBookmarked = new TableInfo("past_year_question_bookmarked", _columnsPastYearQuestionBookmarked, _foreignKeysPastYearQuestionBookmarked, _indicesPastYearQuestionBookmarked);
                final TableInfo _existingPastYearQuestionBookmarked = TableInfo.read(db, "past_year_question_bookmarked");
                if (!_infoPastYearQuestionBookmarked.equals(_existingPastYearQuestionBookmarked)) {
                    return new RoomOpenHelper.ValidationResult(false, "past_year_question_bookmarked(com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarked).\n"
                            + " Expected:\n" + _infoPastYearQuestionBookmarked + "\n"
                            + " Found:\n" + _existingPastYearQuestionBookmarked);
                }
                // Three columns, with groupId as the only key column.
                final HashMap<String, TableInfo.Column> _columnsPastYearQuestionBookmarkGroups = new HashMap<String, TableInfo.Column>(3);
                _columnsPastYearQuestionBookmarkGroups.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionBookmarkGroups.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionBookmarkGroups.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPastYearQuestionBookmarkGroups = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPastYearQuestionBookmarkGroups = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPastYearQuestionBookmarkGroups = new TableInfo("past_year_question_bookmark_groups", _columnsPastYearQuestionBookmarkGroups, _foreignKeysPastYearQuestionBookmarkGroups, _indicesPastYearQuestionBookmarkGroups);
                final TableInfo _existingPastYearQuestionBookmarkGroups = TableInfo.read(db, "past_year_question_bookmark_groups");
                if (!_infoPastYearQuestionBookmarkGroups.equals(_existingPastYearQuestionBookmarkGroups)) {
                    return new RoomOpenHelper.ValidationResult(false, "past_year_question_bookmark_groups(com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup).\n"
                            + " Expected:\n" + _infoPastYearQuestionBookmarkGroups + "\n"
                            + " Found:\n" + _existingPastYearQuestionBookmarkGroups);
                }
                // Five columns; state_lastQuestionId is the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsPastYearQuestionPracticeSessions = new HashMap<String, TableInfo.Column>(5);
                _columnsPastYearQuestionPracticeSessions.put("practiceId", new TableInfo.Column("practiceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionPracticeSessions.put("lastAttempted", new TableInfo.Column("lastAttempted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionPracticeSessions.put("firstAttempted", new TableInfo.Column("firstAttempted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionPracticeSessions.put("state_lastQuestionId", new TableInfo.Column("state_lastQuestionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPastYearQuestionPracticeSessions.put("state_userState", new TableInfo.Column("state_userState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPastYearQuestionPracticeSessions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPastYearQuestionPracticeSessions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPastYearQuestionPracticeSessions = new TableInfo("past_year_question_practice_sessions", _columnsPastYearQuestionPracticeSessions, _foreignKeysPastYearQuestionPracticeSessions, _indicesPastYearQuestionPracticeSessions);
                final TableInfo _existingPastYearQuestionPracticeSessions = TableInfo.read(db, "past_year_question_practice_sessions");
                if (!_infoPastYearQuestionPracticeSessions.equals(_existingPastYearQuestionPracticeSessions)) {
                    return new RoomOpenHelper.ValidationResult(false, "past_year_question_practice_sessions(com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionPracticeSession).\n"
                            + " Expected:\n" + _infoPastYearQuestionPracticeSessions + "\n"
                            + " Found:\n" + _existingPastYearQuestionPracticeSessions);
                }
                // All four tables matched, so Room can go on opening the file.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "830701f8dd8c9dc7ce8dcec8db955f95", "5033bdda21d19e3a10f341804beb079f");
        // Uses the same context and name as the Room configuration, with the no-backup-directory
        // and allow-data-loss-on-recovery flags both off.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        // The factory chosen in the Room builder picks the concrete helper, and that helper
        // invokes _openCallback when the file opens.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /** Empties the four tables (RoomDatabase.clearAllTables). */
    @Override
    public void clearAllTables() {
        // false tells performClear there are no foreign keys to handle, which matches the empty
        // foreign-key sets in onValidateSchema.
        performClear(false, "past_year_question_tests", "past_year_question_bookmarked", "past_year_question_bookmark_groups", "past_year_question_practice_sessions");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps are empty and only the four named tables
        // are watched; writes to them notify observing queries.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "past_year_question_tests","past_year_question_bookmarked","past_year_question_bookmark_groups","past_year_question_practice_sessions");
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations, so any version change has to be covered by migrations given to the
        // builder or by destructive fallback.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty set: no AutoMigrationSpec classes need to be registered with the builder.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to an empty list, so none of them needs a type converter
        // instance passed to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BookmarkDao2.class, Collections.emptyList());
        _typeConvertersMap.put(PastPaperDao.class, Collections.emptyList());
        _typeConvertersMap.put(QuestionDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProgressDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
