/*
 * Queues an unsubscribe request in the local topic table, building the entity without an expiry
 * argument.
 */
package com.tellefen.android.core.services.notification

import com.tellefen.android.core.services.notification.database.NotificationDatabase
import entities.TopicSubscriptionEntity

suspend fun unsubscribeFromTopic(topicName: String) {
    NotificationDatabase.getInstance().topicDao().insertAll(
        TopicSubscriptionEntity(topicName, TopicSubscriptionEntity.Action.UNSUBSCRIBE)
    )
}
