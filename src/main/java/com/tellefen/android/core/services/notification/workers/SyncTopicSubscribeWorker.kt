/*
 * Syncs the queued topic rows with FCM and the notification service in a WorkManager run, after
 * AppInitializer has set up the app. An empty queue succeeds at once. Rows are split into live
 * subscriptions and the rest, FCM is updated topic by topic, and the service then gets the device
 * token with both topic lists. Only after that are the rows deleted.
 */
package com.tellefen.android.core.services.notification.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.tellefen.android.core.services.notification.NotificationApi
import com.tellefen.android.core.services.notification.database.NotificationDatabase
import entities.TopicSubscriptionEntity
import requests.TopicRequest
import startup.AppInitializer

/**
 * Drains the queued topic requests: (un)subscribes this device with FCM, tells the notification
 * service, and removes the rows it synced. Expired subscriptions are unsubscribed. Any failure
 * keeps the rows and asks WorkManager to retry.
 */
class SyncTopicSubscribeWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        AppInitializer.initialize(applicationContext)
        val dao = NotificationDatabase.getInstance().topicDao()
        val queued = dao.getAll()
        if (queued.isEmpty()) return Result.success()
        return try {
            val messaging = FirebaseMessaging.getInstance()
            val now = System.currentTimeMillis()
            val (subscribe, unsubscribe) = queued.partition {
                // A SUBSCRIBE row without expireAt never expires. One whose expireAt is not after
                // now goes to the unsubscribe list, as does every row with another action.
                it.action == TopicSubscriptionEntity.Action.SUBSCRIBE && (it.expireAt?.time ?: Long.MAX_VALUE) > now
            }
            subscribe.forEach { Tasks.await(messaging.subscribeToTopic(it.topic)) }
            unsubscribe.forEach { Tasks.await(messaging.unsubscribeFromTopic(it.topic)) }
            NotificationApi.instance.service.postTopic(
                TopicRequest(Tasks.await(messaging.token), subscribe.map { it.topic }, unsubscribe.map { it.topic })
            )
            // Deletes only the rows read above, so rows queued during this run wait for the next
            // one.
            dao.delete(*queued.toTypedArray())
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
