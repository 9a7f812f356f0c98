package entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A topic (un)subscription waiting to be synced to FCM and the notification service; one row per
 * topic, the latest request winning. [expireAt] ends a subscription (null: never).
 */
@Entity(tableName = "topic_subscriptions")
data class TopicSubscriptionEntity(
    @PrimaryKey val topic: String,
    val action: Action,
    val expireAt: Date? = null,
    val createdAt: Long = System.currentTimeMillis(),
) {
    enum class Action { SUBSCRIBE, UNSUBSCRIBE }
}
