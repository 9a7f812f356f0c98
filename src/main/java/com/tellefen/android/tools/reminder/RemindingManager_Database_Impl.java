/*
 * Room database implementation for a single `reminders` table. createOpenHelper builds a
 * RoomOpenHelper delegate at schema version 1 that creates, drops, opens and validates that table,
 * and hands it as the callback to the configured SQLite open-helper factory. onOpen stores the
 * opened database and starts the invalidation tracker, which createInvalidationTracker sets up to
 * watch only `reminders`. reminderDao lazily builds one ReminderDaoImpl that all callers share.
 */
package com.tellefen.android.tools.reminder;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
     * Volatile so that a DAO published inside the synchronized block is seen fully built by
     * threads taking the unsynchronized first check in reminderDao.
     */
    public volatile ReminderDaoImpl _reminderDao;

    /**
     * Create instance of Reminding Database Helper
     * @param config configuration of SQLite Helper
     * @return  open helper created by the configured factory
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // Delegate(1) carries the schema version; the two hash strings after the delegate are the
        // identity and legacy hashes RoomOpenHelper checks against the stored one.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL and id is the primary key, which matches the non-null
                // checks the reminder queries make when reading rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `repeat` TEXT NOT NULL, `status` INTEGER NOT NULL, `nextOccurrence` INTEGER NOT NULL, `lastUpdateAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here is the same string passed to RoomOpenHelper
                // below; INSERT OR REPLACE on the fixed id 42 keeps a single row however often
                // tables are created.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12c88fbee207b164a290b908a04fa8d5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `reminders`");
                List callbacks = RemindingManager_Database_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (Object i : callbacks) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) i;
                        // registered callbacks are only checked for null here
                        callback.getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List callbacks = RemindingManager_Database_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (Object i : callbacks) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) i;
                        // registered callbacks are only checked for null here
                        callback.getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker is initialised and before callbacks
                // run.
                RemindingManager_Database_Impl.this.mDatabase = db;
                RemindingManager_Database_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = RemindingManager_Database_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (Object i : callbacks) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) i;
                        // Unlike onCreate and dropAllTables, this loop forwards the open event to
                        // each callback.
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected schema: each column gives name, type, the not-null flag, primary-key
                // position (1 only for id, 0 otherwise) and no default value.
                HashMap _columnsReminders = new HashMap(8);
                _columnsReminders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsReminders.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsReminders.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsReminders.put("repeat", new TableInfo.Column("repeat", "TEXT", true, 0, null, 1));
                _columnsReminders.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsReminders.put("nextOccurrence", new TableInfo.Column("nextOccurrence", "INTEGER", true, 0, null, 1));
                _columnsReminders.put("lastUpdateAt", new TableInfo.Column("lastUpdateAt", "INTEGER", true, 0, null, 1));
                _columnsReminders.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                // Empty sets: the expected schema declares no foreign keys or indices.
                HashSet _foreignKeysReminders = new HashSet(0);
                HashSet _indicesReminders = new HashSet(0);
                TableInfo _infoReminders = new TableInfo("reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders);
                TableInfo _existingReminders = TableInfo.read(db, "reminders");
                // Any difference between the expected and the actual table fails validation, with
                // both descriptions in the message.
                if (!_infoReminders.equals(_existingReminders)) {
                    return new RoomOpenHelper.ValidationResult(false, "reminders(com.tellefen.android.tools.reminder.Reminder).\n Expected:\n" + _infoReminders + "\n Found:\n" + _existingReminders);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "12c88fbee207b164a290b908a04fa8d5", "6e47adff91bd0bcd45c3a8d9f6ba3934");
        // The SQLite helper gets the configured name and uses openHelper as its callback, so the
        // delegate above is driven through RoomOpenHelper.
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build();
        SupportSQLiteOpenHelper sqliteOpenHelper = config.sqliteOpenHelperFactory.create(sqliteConfig);
        return sqliteOpenHelper;
    }

    @Override
    public void clearAllTables() {
        performClear(false, "reminders");
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only `reminders` is
        // tracked.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "reminders");
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so this method and getRequiredAutoMigrationSpecs return
        // new empty collections.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // ReminderDao is mapped to an empty list because it needs no type converters supplied at
        // build time.
        _typeConvertersMap.put(RemindingManager.Database.ReminderDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public RemindingManager.Database.ReminderDao reminderDao() {
        if (_reminderDao != null) {
            return _reminderDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so that two threads racing past the first check
                // still create only one ReminderDaoImpl.
                if (_reminderDao == null) {
                    _reminderDao = new ReminderDaoImpl(this);
                }
                return _reminderDao;
            }
        }
    }
}
