package app.dispatch2

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.converters.TypeConverters
import app.quizsession.room.DeleteQueryAdapter
import app.quizsession.room.RoomTaskCallable
import app.quizsession.room.TypedCallable
import dao.TopicSubscriptionDao
import entities.TopicSubscriptionEntity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The [TopicSubscriptionDao] of NotificationDatabase_Impl, over its `topic_subscriptions` table
 * (the work Room's compiler would generate). Writes run through the shared
 * callables: [TypedCallable]'s and [RoomTaskCallable]'s last branches read [database], [dao] and
 * [adapter]; the practice-session adapters of the same form read [converters].
 */
class DatabaseHolder(@JvmField val database: RoomDatabase) : TopicSubscriptionDao {
    /** Writes subscriptions, replacing the stored one of the same topic. */
    @JvmField
    val dao: EntityInsertionAdapter<TopicSubscriptionEntity> = object : EntityInsertionAdapter<TopicSubscriptionEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `topic_subscriptions` (`topic`,`action`,`expireAt`,`createdAt`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TopicSubscriptionEntity) {
            statement.bindString(1, entity.topic)
            statement.bindString(2, entity.action.name)
            val expireAt = TypeConverters.dateToMillis(entity.expireAt)
            if (expireAt == null) statement.bindNull(3) else statement.bindLong(3, expireAt)
            statement.bindLong(4, entity.createdAt)
        }
    }

    /** Deletes subscriptions by topic (a DeleteQueryAdapter; the callables cast it). */
    @JvmField
    val adapter: Any = DeleteQueryAdapter(database, 1)

    @JvmField
    val converters = TypeConverters

    override suspend fun insertAll(vararg subscriptions: TopicSubscriptionEntity) {
        CoroutinesRoom.execute(database, true, TypedCallable(this, TOPICS, subscriptions))
    }

    override suspend fun getAll(): List<TopicSubscriptionEntity> = withContext(Dispatchers.IO) {
        database.query("SELECT * FROM topic_subscriptions ORDER BY createdAt", null).use { c ->
            val topic = c.getColumnIndexOrThrow("topic")
            val action = c.getColumnIndexOrThrow("action")
            val expireAt = c.getColumnIndexOrThrow("expireAt")
            val createdAt = c.getColumnIndexOrThrow("createdAt")
            List(c.count) {
                c.moveToPosition(it)
                TopicSubscriptionEntity(
                    c.getString(topic),
                    TopicSubscriptionEntity.Action.valueOf(c.getString(action)),
                    if (c.isNull(expireAt)) null else Date(c.getLong(expireAt)),
                    c.getLong(createdAt),
                )
            }
        }
    }

    override suspend fun delete(vararg subscriptions: TopicSubscriptionEntity) {
        CoroutinesRoom.execute(database, true, RoomTaskCallable(this, TOPICS, subscriptions))
    }

    private companion object {
        /** A kind that falls to the callables' last (topic subscription) branch. */
        const val TOPICS = 8
    }
}
