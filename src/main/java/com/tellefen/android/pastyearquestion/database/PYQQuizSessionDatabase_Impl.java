/*
 * Room database implementation holding one table, sessions, keyed by quizId. createOpenHelper
 * wires a RoomOpenHelper whose delegate creates and drops that table and checks its columns
 * against the expected layout. On open, the delegate records the database and sets up the
 * invalidation tracker before it notifies callbacks. The DAO is created on first request and then
 * cached on this object.
 */
package com.tellefen.android.pastyearquestion.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PYQQuizSessionDatabase_Impl extends PYQQuizSessionDatabase {
    /**
     * Volatile so that a DAO published inside the lock in quizSessionDao is seen by threads that
     * read it without the lock.
     */
    public volatile PYQQuizSessionDatabase.QuizSessionDao _quizSessionDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate reports schema version 1. The first hash is the identity hash and must
        // match the one createAllTables stores; the second is the legacy hash.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`quizId` TEXT NOT NULL, `title` TEXT NOT NULL, `lastQuestionId` TEXT NOT NULL, `language` TEXT NOT NULL, `timeSpent` INTEGER NOT NULL, `maxTime` INTEGER NOT NULL, `state` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`quizId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that RoomOpenHelper compares against on later
                // opens. INSERT OR REPLACE keeps a single row under that id.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdc4550e15d8f37701660db149a744ad')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                // Only sessions is dropped; room_master_table is left in place.
                database.execSQL("DROP TABLE IF EXISTS `sessions`");
                List list = PYQQuizSessionDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        // Registered callbacks have no work for this event.
                        it.next();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                List list = PYQQuizSessionDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        // Registered callbacks have no work for this event.
                        it.next();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase database) {
                // mDatabase is set first, so the database is in place before the invalidation
                // tracker is initialised on it and before any callback's onOpen runs.
                PYQQuizSessionDatabase_Impl.this.mDatabase = database;
                PYQQuizSessionDatabase_Impl.this.internalInitInvalidationTracker(database);
                List list = PYQQuizSessionDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        // Callbacks receive onOpen in list order, after the tracker is ready.
                        it.next().onOpen(database);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // The Column arguments are name, SQL type, not-null, primary-key position, default
                // and origin. quizId alone has position 1, which makes it the sole primary key;
                // every other column has 0.
                HashMap map = new HashMap(9);
                map.put("quizId", new TableInfo.Column("quizId", "TEXT", true, 1, null, 1));
                map.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                map.put("lastQuestionId", new TableInfo.Column("lastQuestionId", "TEXT", true, 0, null, 1));
                map.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
                map.put("timeSpent", new TableInfo.Column("timeSpent", "INTEGER", true, 0, null, 1));
                map.put("maxTime", new TableInfo.Column("maxTime", "INTEGER", true, 0, null, 1));
                map.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                map.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", true, 0, null, 1));
                map.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are expected for sessions.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("sessions", map, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(database, "sessions");
                // If the table read from disk does not equal the expected one, validation fails
                // with a message that shows both descriptions.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "sessions(com.tellefen.android.pastyearquestion.mixed.PYQQuizSession.SessionEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "cdc4550e15d8f37701660db149a744ad", "374926a418797741edd004b23f214236"), false, false));
    }

    /** Empties the sessions table (RoomDatabase.clearAllTables). */
    @Override
    public void clearAllTables() {
        // sessions is the only table, so it is the only name passed.
        performClear(false, "sessions");
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so only sessions is tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "sessions");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are defined, so any spec map yields an empty list.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO maps to an empty list because it needs no type converters.
        HashMap map = new HashMap();
        map.put(PYQQuizSessionDatabase.QuizSessionDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final PYQQuizSessionDatabase.QuizSessionDao quizSessionDao() {
        PYQQuizSessionDatabase.QuizSessionDao quizSessionDao;
        // This unlocked check returns the cached DAO on every call after the first.
        if (this._quizSessionDao != null) {
            return this._quizSessionDao;
        }
        synchronized (this) {
            // The field is checked again under the lock so that two threads past the first check
            // still create only one QuizSessionDaoImpl.
            if (this._quizSessionDao == null) {
                this._quizSessionDao = new QuizSessionDaoImpl(this);
            }
            quizSessionDao = this._quizSessionDao;
        }
        return quizSessionDao;
    }
}
