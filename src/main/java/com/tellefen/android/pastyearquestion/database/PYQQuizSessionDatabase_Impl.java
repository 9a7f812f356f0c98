package com.tellefen.android.pastyearquestion.database;

import androidx.room.f_2;
import androidx.room.l_2;
import androidx.room.o_2;
import androidx.room.r_2;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding one table, sessions, keyed by quizId.
 */
public final class PYQQuizSessionDatabase_Impl extends PYQQuizSessionDatabase {
    public volatile QuizSessionDao_Impl _quizSessionDao;

    @Override
    public final SupportSQLiteOpenHelper e(f_2 configuration) {
        // The identity hash written by the create step and the first hash passed here are the same
        // literal. Change both together, or the stored and expected hashes differ.
        return configuration.c.a(new SupportSQLiteOpenHelper.Configuration(configuration.a, configuration.b, new r_2(configuration, new r_2.a_2(1) {
            @Override
            public final void a(b_2 database) {
                // Every column is NOT NULL and quizId is the sole primary key, so at most one row
                // exists per quiz.
                database.w("CREATE TABLE IF NOT EXISTS `sessions` (`quizId` TEXT NOT NULL, `title` TEXT NOT NULL, `lastQuestionId` TEXT NOT NULL, `language` TEXT NOT NULL, `timeSpent` INTEGER NOT NULL, `maxTime` INTEGER NOT NULL, `state` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`quizId`))");
                database.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is fixed, and INSERT OR REPLACE keeps exactly one hash row even if
                // creation runs again.
                database.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdc4550e15d8f37701660db149a744ad')");
            }

            @Override
            public final void b(b_2 database) {
                // Drops the sessions table, and every saved session with it.
                database.w("DROP TABLE IF EXISTS `sessions`");
                ArrayList list = PYQQuizSessionDatabase_Impl.this.g;
                if (list != null) {
                    Iterator<o_2.b_2> it = list.iterator();
                    while (it.hasNext()) {
                        // Registered callbacks have no work for this event.
                        it.next();
                    }
                }
            }

            @Override
            public final void c(b_2 database) {
                ArrayList list = PYQQuizSessionDatabase_Impl.this.g;
                if (list != null) {
                    Iterator<o_2.b_2> it = list.iterator();
                    while (it.hasNext()) {
                        // Registered callbacks have no work for this event.
                        it.next();
                    }
                }
            }

            @Override
            public final void d(b_2 database) {
                // The database is stored before k runs and before callbacks are notified, so both
                // see the open instance.
                PYQQuizSessionDatabase_Impl.this.a = database;
                PYQQuizSessionDatabase_Impl.this.k(database);
                ArrayList list = PYQQuizSessionDatabase_Impl.this.g;
                if (list != null) {
                    Iterator<o_2.b_2> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().a(database);
                    }
                }
            }

            @Override
            public final void e(b_2 database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public final r_2.b_2 f(b_2 database) {
                // The expected schema must mirror the CREATE statement: nine NOT NULL columns,
                // with quizId at primary-key position 1 and the rest at 0. Any drift makes
                // validation fail.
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
                // No foreign keys and no indices are expected.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("sessions", map, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(database, "sessions");
                if (expected.equals(existing)) {
                    return new r_2.b_2(true, null);
                }
                // On mismatch, the message names the entity and shows both the expected and the
                // found schema.
                return new r_2.b_2(false, "sessions(com.tellefen.android.pastyearquestion.mixed.PYQQuizSession.SessionEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "cdc4550e15d8f37701660db149a744ad", "374926a418797741edd004b23f214236"), false, false));
    }

    @Override
    public final l_2 d() {
        // Only sessions is tracked, with empty maps alongside it.
        return new l_2(this, new HashMap(0), new HashMap(0), "sessions");
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations are supplied, whatever specs are passed in.
        return new ArrayList();
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap map = new HashMap();
        // The DAO class is registered with an empty list.
        map.put(PYQQuizSessionDatabase.QuizSessionDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final PYQQuizSessionDatabase.QuizSessionDao quizSessionDao() {
        QuizSessionDao_Impl quizSessionDao;
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside it ensures only one DAO is ever created.
        if (this._quizSessionDao != null) {
            return this._quizSessionDao;
        }
        synchronized (this) {
            if (this._quizSessionDao == null) {
                this._quizSessionDao = new QuizSessionDao_Impl(this);
            }
            quizSessionDao = this._quizSessionDao;
        }
        return quizSessionDao;
    }
}
