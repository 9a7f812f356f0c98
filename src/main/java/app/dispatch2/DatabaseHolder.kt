package app.dispatch2

import androidx.room.RoomDatabase
import dao.TopicSubscriptionDao
import entities.TopicSubscriptionEntity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The [TopicSubscriptionDao] of NotificationDatabase_Impl, over its `topic_subscriptions` table
 * (the work Room's compiler would generate; none runs in this build).
 */
class DatabaseHolder(private val db: RoomDatabase) : TopicSubscriptionDao {
    override suspend fun insertAll(vararg subscriptions: TopicSubscriptionEntity) = withContext(Dispatchers.IO) {
        val sql = db.openHelper.writableDatabase
        db.runInTransaction {
            subscriptions.forEach {
                sql.execSQL(
                    "INSERT OR REPLACE INTO `topic_subscriptions` (`topic`,`action`,`expireAt`,`createdAt`) VALUES (?,?,?,?)",
                    arrayOf(it.topic, it.action.name, it.expireAt?.time, it.createdAt)
                )
            }
        }
    }

    override suspend fun getAll(): List<TopicSubscriptionEntity> = withContext(Dispatchers.IO) {
        db.query("SELECT * FROM topic_subscriptions ORDER BY createdAt", null).use { c ->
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

    override suspend fun delete(vararg subscriptions: TopicSubscriptionEntity) = withContext(Dispatchers.IO) {
        val sql = db.openHelper.writableDatabase
        db.runInTransaction {
            subscriptions.forEach { sql.execSQL("DELETE FROM `topic_subscriptions` WHERE `topic` = ?", arrayOf(it.topic)) }
        }
    }
}
