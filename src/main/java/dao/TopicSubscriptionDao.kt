/*
 * Room DAO whose three suspend calls add, list and remove queued topic requests, so callers must
 * run them from coroutines.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entities.TopicSubscriptionEntity

/** The queue of topic requests [entities.TopicSubscriptionEntity] that SyncTopicSubscribeWorker drains. */
@Dao
interface TopicSubscriptionDao {
    /**
     * A row that conflicts with a stored one replaces it instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg subscriptions: TopicSubscriptionEntity)

    @Query("SELECT * FROM topic_subscriptions ORDER BY createdAt")
    suspend fun getAll(): List<TopicSubscriptionEntity>

    @Delete
    suspend fun delete(vararg subscriptions: TopicSubscriptionEntity)
}
