/*
 * Keeps the device subscribed to one topic built from the exam, subject and level in ExamConfig.
 * syncUserTopic compares that topic with the one saved in preferences. It queues an unsubscribe
 * for a changed old topic and a subscribe for the current one, launched on NotificationApi.scope.
 * It then saves the new topic and enqueues a network-constrained worker to send the queued
 * actions.
 */
package com.tellefen.android.core.services.notification

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import api.ApiClient
import com.tellefen.android.core.services.notification.workers.SyncTopicSubscribeWorker
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import config.ExamConfig
import kotlinx.coroutines.launch
import preferences.PreferencesProvider

object NotificationTopics {
    /**
     * The preferences open on first use, not when the object loads.
     */
    val prefsLazy: Lazy<SharedPreferences> = lazy { PreferencesProvider.getPreferences("core.notification") }

    fun getPrefs() = prefsLazy.value

    fun syncUserTopic() {
        val exam = ExamConfig

        // Any blank part leaves topics, preferences and the work queue untouched.
        if (exam.getExam().isEmpty() || exam.getSubject().isEmpty() || exam.getLevel().isEmpty()) return

        // For example, parts "A", "B" and "C" give "A-B-C", subscribed as "app-exam-A-B-C".
        val currentTopic = listOf(exam.getExam(), exam.getSubject(), exam.getLevel()).joinToString("-")
        val lastTopic = getPrefs().getString("last_user_exam", null)

        // On the first run nothing is saved, and an unchanged topic is not unsubscribed.
        if (lastTopic != null && currentTopic != lastTopic) {
            val topicToUnsubscribe = "app-exam-$lastTopic"
            NotificationApi.scope.launch { unsubscribeFromTopic(topicToUnsubscribe) }
        }

        Firebase.analytics.setUserProperty("exam", currentTopic)
        Firebase.crashlytics.setUserId(currentTopic)

        val topicToSubscribe = "app-exam-$currentTopic"
        NotificationApi.scope.launch { subscribeToTopic(topicToSubscribe, null) }

        getPrefs().edit { putString("last_user_exam", currentTopic) }

        // Sync the queued topic subscriptions
        WorkManager.getInstance(ApiClient.context).enqueue(
            OneTimeWorkRequestBuilder<SyncTopicSubscribeWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )
    }
}
