package com.tellefen.android.core.services.notification.database;

import app.dispatch2.DatabaseHolder;

import dao.TopicSubscriptionDao;

import androidx.room.f_2;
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
 * Persists topic subscriptions in a single `topic_subscriptions` table, with one row per topic
 * because `topic` is the primary key.
 */
public final class NotificationDatabase_Impl
        extends NotificationDatabase {

    /**
     * Volatile so that the unsynchronized read in topicDao() sees a fully constructed holder once
     * another thread has published it.
     */
    public volatile DatabaseHolder topicSubscriptionDao;

    @Override
    public final androidx.room.l_2 d() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // Only the one table name is passed, and both maps stay empty because the schema declares
        // no shadow tables or views.
        return new androidx.room.l_2(this,
                _shadowTablesMap, _viewTables, "topic_subscriptions");
    }

    @Override
    public final o1.c_2 e(f_2 config) {
        // The hash given here and the one written into room_master_table must be the same literal,
        // so a schema change has to update both.
        r_2 _openCallback = new r_2(config,
                new r_2.a_2(1) {
                    @Override
                    public final void a(androidx.sqlite.db.framework.b_2 _db) {
                        // `expireAt` is the only nullable column, so a subscription may have no
                        // expiry, while `createdAt` is always required.
                        _db.w("CREATE TABLE IF NOT EXISTS `topic_subscriptions` (`topic` TEXT NOT NULL, `action` TEXT NOT NULL, `expireAt` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`topic`))");
                        _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE keeps exactly one row with id 42, so running this
                        // again overwrites the stored hash rather than adding a row.
                        _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3af3d1ccc992805ab5b83f6aa75133c9')");
                    }

                    @Override
                    public final void b(androidx.sqlite.db.framework.b_2 _db) {
                        // Only the entity table is dropped, and room_master_table is left in
                        // place.
                        _db.w("DROP TABLE IF EXISTS `topic_subscriptions`");
                    }

                    @Override
                    public final void c(androidx.sqlite.db.framework.b_2 _db) {
                    }

                    @Override
                    public final void d(androidx.sqlite.db.framework.b_2 _db) {
                        NotificationDatabase_Impl.this.a = _db;
                        NotificationDatabase_Impl.this.k(_db);
                        // `g` may be null, so it is checked before looping, and since the size is
                        // read once, entries added during the loop are not visited.
                        if (NotificationDatabase_Impl.this.g != null) {
                            for (int _i = 0, _size = NotificationDatabase_Impl.this.g.size();
                                    _i < _size; _i++) {
                                NotificationDatabase_Impl.this.g.get(_i).a(_db);
                            }
                        }
                    }

                    @Override
                    public final void e(androidx.sqlite.db.framework.b_2 _db) {
                        m1.b_2.a(_db);
                    }

                    @Override
                    public final r_2.b_2 f(androidx.sqlite.db.framework.b_2 _db) {
                        // These entries must mirror the CREATE statement: `topic` is primary-key
                        // position 1, the other columns are 0, and the not-null flags follow NOT
                        // NULL.
                        final HashMap<String, m1.c_2.a_2> _columnsTopicSubscriptions = new HashMap<String, m1.c_2.a_2>(4);
                        _columnsTopicSubscriptions.put("topic", new m1.c_2.a_2("topic", "TEXT", true, 1, null, 1));
                        _columnsTopicSubscriptions.put("action", new m1.c_2.a_2("action", "TEXT", true, 0, null, 1));
                        _columnsTopicSubscriptions.put("expireAt", new m1.c_2.a_2("expireAt", "INTEGER", false, 0, null, 1));
                        _columnsTopicSubscriptions.put("createdAt", new m1.c_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                        final HashSet _foreignKeysTopicSubscriptions = new HashSet(0);
                        final HashSet _indicesTopicSubscriptions = new HashSet(0);
                        final m1.c_2 _infoTopicSubscriptions = new m1.c_2("topic_subscriptions", _columnsTopicSubscriptions, _foreignKeysTopicSubscriptions, _indicesTopicSubscriptions);
                        final m1.c_2 _existingTopicSubscriptions = m1.c_2.a(_db, "topic_subscriptions");
                        // On any difference it returns a failed result that carries both the
                        // expected and the found description, naming the entity class.
                        if (!_infoTopicSubscriptions.equals(_existingTopicSubscriptions)) {
                            return new r_2.b_2(false, "topic_subscriptions(com.tellefen.android.core.services.notification.database.entity.TopicSubscribe).\n"
                                    + " Expected:\n" + _infoTopicSubscriptions + "\n"
                                    + " Found:\n" + _existingTopicSubscriptions);
                        }
                        return new r_2.b_2(true, null);
                    }
                }, "3af3d1ccc992805ab5b83f6aa75133c9", "b8f4cbd8f0061b4f29d07efef41beb68");
        final o1.c_2.b_2 _sqliteConfig = new o1.c_2.b_2(config.a, config.b, _openCallback, false, false);
        return config.c.a(_sqliteConfig);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // There are no auto-migrations, and a new empty list is returned on every call.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with no type converters, since every column is plain TEXT or
        // INTEGER.
        _typeConvertersMap.put(TopicSubscriptionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TopicSubscriptionDao topicDao() {
        // This is double-checked locking, so at most one DatabaseHolder is created per database
        // instance and later calls skip the lock.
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
