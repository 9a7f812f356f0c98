/*
 * Queues topic subscription changes and reads them back from the notification database's topic
 * table. Subscribing to two topics and then unsubscribing from one leaves one entry per topic,
 * each holding its latest action.
 */
package com.tellefen.android.core.services.notification

import com.tellefen.android.core.services.notification.database.NotificationDatabase
import entities.TopicSubscriptionEntity.Action
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.AppInitializer

/** K2: topic (un)subscriptions are queued in the notification database, the latest per topic winning. */
@RunWith(RobolectricTestRunner::class)
class TopicQueueTest {
    @Test
    fun latestRequestPerTopicWins() = runBlocking {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        subscribeToTopic("app-exam-jee", null)
        subscribeToTopic("app-exam-neet", null)
        unsubscribeFromTopic("app-exam-jee")
        val queued = NotificationDatabase.getInstance().topicDao().getAll()
        assertEquals(mapOf("app-exam-jee" to Action.UNSUBSCRIBE, "app-exam-neet" to Action.SUBSCRIBE),
            queued.associate { it.topic to it.action })
    }
}
