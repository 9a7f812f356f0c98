/*
 * Queues a subscribe request in the local topic table instead of calling the backend;
 * syncUserTopic passes a null expireAt.
 */
package com.tellefen.android.core.services.notification

import com.tellefen.android.core.services.notification.database.NotificationDatabase
import entities.TopicSubscriptionEntity
import java.util.Date

suspend fun subscribeToTopic(topicName: String, expireAt: Date?) {
    NotificationDatabase.getInstance().topicDao().insertAll(
        TopicSubscriptionEntity(topicName, TopicSubscriptionEntity.Action.SUBSCRIBE, expireAt)
    )
}
