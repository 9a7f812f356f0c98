/*
 * Implements the notification database on Room's generated-database base. It builds the open
 * helper that creates, validates and opens a single topic_subscriptions table, the invalidation
 * tracker that watches that table, and a lazily created accessor for subscription data. Room calls
 * createOpenHelper and createInvalidationTracker while building the database. The helper's
 * delegate later stores the opened connection in mDatabase and starts the tracker before any
 * registered callbacks run. The identity hash written at creation is the same one handed to
 * RoomOpenHelper, so the stored and expected hashes agree for a database created by this code.
 */
package com.tellefen.android.core.services.notification.database;

import app.dispatch2.DatabaseHolder;

import dao.TopicSubscriptionDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

public final class NotificationDatabase_Impl
        extends NotificationDatabase {

    /**
     * Lazily assigned by topicDao; volatile so that the unsynchronized first read in that method
     * sees a fully constructed holder published by another thread.
     */
    public volatile DatabaseHolder topicSubscriptionDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and the tracker observes only
        // topic_subscriptions.
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this,
                _shadowTablesMap, _viewTables, "topic_subscriptions");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public final void createAllTables(SupportSQLiteDatabase _db) {
                        // topic is the primary key, so a second row for the same topic conflicts
                        // instead of adding a duplicate; expireAt is the only nullable column.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `topic_subscriptions` (`topic` TEXT NOT NULL, `action` TEXT NOT NULL, `expireAt` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`topic`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE keeps exactly one master row, so running creation
                        // again overwrites the stored hash instead of failing.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3af3d1ccc992805ab5b83f6aa75133c9')");
                    }

                    @Override
                    public final void dropAllTables(SupportSQLiteDatabase _db) {
                        // Only the data table is dropped; room_master_table is left in place.
                        _db.execSQL("DROP TABLE IF EXISTS `topic_subscriptions`");
                    }

                    @Override
                    public final void onCreate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public final void onOpen(SupportSQLiteDatabase _db) {
                        // The connection is recorded and the tracker initialized before any
                        // registered callback is notified. Callbacks are then called in list
                        // order, and a null list skips them.
                        NotificationDatabase_Impl.this.mDatabase = _db;
                        NotificationDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        if (NotificationDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = NotificationDatabase_Impl.this.mCallbacks.size();
                                    _i < _size; _i++) {
                                NotificationDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public final void onPreMigrate(SupportSQLiteDatabase _db) {
                        // Runs before migrations and drops FTS sync triggers; this schema declares
                        // no FTS table.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // Each Column gives name, type, NOT NULL flag, primary-key position (1 for
                        // topic, 0 for the others), default value and declaration source. The
                        // expected table is then compared with what TableInfo.read finds on disk.
                        final HashMap<String, TableInfo.Column> _columnsTopicSubscriptions = new HashMap<String, TableInfo.Column>(4);
                        _columnsTopicSubscriptions.put("topic", new TableInfo.Column("topic", "TEXT", true, 1, null, 1));
                        _columnsTopicSubscriptions.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
                        _columnsTopicSubscriptions.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0, null, 1));
                        _columnsTopicSubscriptions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                        final HashSet _foreignKeysTopicSubscriptions = new HashSet(0);
                        final HashSet _indicesTopicSubscriptions = new HashSet(0);
                        final TableInfo _infoTopicSubscriptions = new TableInfo("topic_subscriptions", _columnsTopicSubscriptions, _foreignKeysTopicSubscriptions, _indicesTopicSubscriptions);
                        final TableInfo _existingTopicSubscriptions = TableInfo.read(_db, "topic_subscriptions");
                        // Any mismatch, such as expireAt found as NOT NULL, fails validation with
                        // a message listing the expected and found definitions, and opening fails.
                        if (!_infoTopicSubscriptions.equals(_existingTopicSubscriptions)) {
                            return new RoomOpenHelper.ValidationResult(false, "topic_subscriptions(com.tellefen.android.core.services.notification.database.entity.TopicSubscribe).\n"
                                    + " Expected:\n" + _infoTopicSubscriptions + "\n"
                                    + " Found:\n" + _existingTopicSubscriptions);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "3af3d1ccc992805ab5b83f6aa75133c9", "b8f4cbd8f0061b4f29d07efef41beb68");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so this method and the next return fresh empty
        // collections.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // TopicSubscriptionDao is registered with an empty list, meaning it needs no type
        // converters.
        _typeConvertersMap.put(TopicSubscriptionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Deletes all rows from the single table; false signals no foreign keys, which matches the
        // empty foreign-key set checked during validation.
        performClear(false, "topic_subscriptions");
    }

    @Override
    public final TopicSubscriptionDao topicDao() {
        // Double-checked locking: the fast path skips the lock once the holder exists. The second
        // null check under the lock stops two threads from each constructing one, so every caller
        // gets the same instance.
        if (topicSubscriptionDao != null) {
            return topicSubscriptionDao;
        } else {
            synchronized (this) {
                if (topicSubscriptionDao == null) {
                    topicSubscriptionDao = new DatabaseHolder(this);
                }
                return topicSubscriptionDao;
            }
        }
    }
}
