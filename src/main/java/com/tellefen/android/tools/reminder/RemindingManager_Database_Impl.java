package com.tellefen.android.tools.reminder;

import android.content.Context;

import androidx.room.o_2;
import androidx.room.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RemindingManager Database
 */
public final class RemindingManager_Database_Impl extends RemindingManager.Database {
    /**
     * Assigned only inside the synchronized block in reminderDao. It is volatile so the unlocked
     * first read sees a fully built DAO.
     */
    public volatile ReminderDaoImpl _reminderDao;

    /**
     * Create instance of Reminding Database Helper
     * @param config configuration of SQLite Helper
     * @return  open helper created by the configured factory
     */
    @Override
    public o1.c_2 e(androidx.room.f_2 config) {
        r_2 openHelper = new r_2(config, new r_2.a_2(1) {
            @Override
            public void a(androidx.sqlite.db.framework.b_2 db) {
                // Column names, types and NOT NULL flags here must agree with the expectations
                // built in f, or that check reports a mismatch.
                db.w("CREATE TABLE IF NOT EXISTS `reminders` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `repeat` TEXT NOT NULL, `status` INTEGER NOT NULL, `nextOccurrence` INTEGER NOT NULL, `lastUpdateAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string is the same one passed as the first hash to the helper below. Change
                // both together.
                db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12c88fbee207b164a290b908a04fa8d5')");
            }

            @Override
            public void b(androidx.sqlite.db.framework.b_2 db) {
                // Removes the table together with every stored reminder.
                db.w("DROP TABLE IF EXISTS `reminders`");
                List callbacks = RemindingManager_Database_Impl.this.g;
                if (callbacks != null) {
                    for (Object i : callbacks) {
                        o_2.b_2 callback = (o_2.b_2) i;
                        // registered callbacks are only checked for null here
                        callback.getClass();
                    }
                }
            }

            @Override
            public void c(androidx.sqlite.db.framework.b_2 db) {
                List callbacks = RemindingManager_Database_Impl.this.g;
                if (callbacks != null) {
                    for (Object i : callbacks) {
                        o_2.b_2 callback = (o_2.b_2) i;
                        // registered callbacks are only checked for null here
                        callback.getClass();
                    }
                }
            }

            @Override
            public void d(androidx.sqlite.db.framework.b_2 db) {
                // The database is stored before k runs and the callbacks fire, so both see this
                // open database.
                RemindingManager_Database_Impl.this.a = db;
                RemindingManager_Database_Impl.this.k(db);
                List callbacks = RemindingManager_Database_Impl.this.g;
                if (callbacks != null) {
                    for (Object i : callbacks) {
                        o_2.b_2 callback = (o_2.b_2) i;
                        callback.a(db);
                    }
                }
            }

            @Override
            public void e(androidx.sqlite.db.framework.b_2 db) {
                m1.b_2.a(db);
            }

            @Override
            public r_2.b_2 f(androidx.sqlite.db.framework.b_2 db) {
                // One entry per column of the CREATE statement. The fourth argument is 1 only for
                // id, the sole primary key column.
                HashMap _columnsReminders = new HashMap(8);
                _columnsReminders.put("id", new m1.c_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsReminders.put("title", new m1.c_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsReminders.put("text", new m1.c_2.a_2("text", "TEXT", true, 0, null, 1));
                _columnsReminders.put("repeat", new m1.c_2.a_2("repeat", "TEXT", true, 0, null, 1));
                _columnsReminders.put("status", new m1.c_2.a_2("status", "INTEGER", true, 0, null, 1));
                _columnsReminders.put("nextOccurrence", new m1.c_2.a_2("nextOccurrence", "INTEGER", true, 0, null, 1));
                _columnsReminders.put("lastUpdateAt", new m1.c_2.a_2("lastUpdateAt", "INTEGER", true, 0, null, 1));
                _columnsReminders.put("createdAt", new m1.c_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                // Both sets are empty, matching a CREATE statement that declares no foreign keys
                // or indices.
                HashSet _foreignKeysReminders = new HashSet(0);
                HashSet _indicesReminders = new HashSet(0);
                m1.c_2 _infoReminders = new m1.c_2("reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders);
                m1.c_2 _existingReminders = m1.c_2.a(db, "reminders");
                // Any difference gives a failure result whose message lists both the expected and
                // the found table description.
                if (!_infoReminders.equals(_existingReminders)) {
                    return new r_2.b_2(false, "reminders(com.tellefen.android.tools.reminder.Reminder).\n Expected:\n" + _infoReminders + "\n Found:\n" + _existingReminders);
                }
                return new r_2.b_2(true, null);
            }
        }, "12c88fbee207b164a290b908a04fa8d5", "6e47adff91bd0bcd45c3a8d9f6ba3934");
        Context context = config.a;
        o1.c_2.b_2 sqliteConfig = new o1.c_2.b_2(context, config.b, openHelper, false, false);
        o1.c_2 sqliteOpenHelper = config.c.a(sqliteConfig);
        return sqliteOpenHelper;
    }

    @Override
    public androidx.room.l_2 d() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Only the reminders table is named, with no shadow tables and no views.
        return new androidx.room.l_2(this, _shadowTablesMap, _viewTables, "reminders");
    }

    @Override
    public List f(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        HashMap _typeConvertersMap = new HashMap();
        // The DAO class is registered with an empty converter list.
        _typeConvertersMap.put(RemindingManager.Database.ReminderDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public RemindingManager.Database.ReminderDao reminderDao() {
        // Double-checked lazy creation keeps one DAO per database instance, even when the first
        // calls are concurrent.
        if (_reminderDao != null) {
            return _reminderDao;
        } else {
            synchronized (this) {
                if (_reminderDao == null) {
                    _reminderDao = new ReminderDaoImpl(this);
                }
                return _reminderDao;
            }
        }
    }
}
