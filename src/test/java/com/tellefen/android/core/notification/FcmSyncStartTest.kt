package com.tellefen.android.core.notification

import android.os.Build
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.tellefen.android.auth.EGAuth
import config.ExamConfig
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.NotificationService
import testsupport.AppStart
import testsupport.Backend
import testsupport.DeviceNetwork

/**
 * K2 from the app's start: the FCM token and the topic subscriptions kept in sync. Firebase Cloud
 * Messaging needs a real Firebase project, so the [FirebaseMessaging] the app asks is shadowed by
 * [Fcm]: it holds this device's registration token, as FCM hands it out once registered, and the
 * topics the device follows with FCM. Its own JVM: once online, WorkManager runs each later
 * network-bound work at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FcmSyncStartTest.Fcm::class], instrumentedPackages = ["com.google.firebase.messaging"])
class FcmSyncStartTest {
    /** FCM as this device sees it: its registration token and the topics it follows. */
    @Implements(FirebaseMessaging::class)
    class Fcm {
        companion object {
            @Volatile var token: String? = null
            val topics: MutableSet<String> = ConcurrentHashMap.newKeySet()
        }

        @Implementation
        fun getToken(): Task<String> = token?.let { Tasks.forResult(it) } ?: Tasks.forException(IllegalStateException("not registered"))

        @Implementation
        fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { topics += topic }

        @Implementation
        fun unsubscribeFromTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null).also { topics -= topic }
    }

    @After
    fun tearDown() {
        Fcm.token = null
        Fcm.topics.clear()
    }

    /**
     * K2: Firebase hands the signed-in app a new token through its messaging service; once online,
     * the token and the exam's topic reach the notification service, and the device follows the
     * app's topics with FCM.
     */
    @Test
    fun aNewTokenAndTheTopicsAreSyncedOnceOnline() {
        AppStart.signIn()
        val user = EGAuth.getCurrentUser()!!.id
        val notifications = Backend.start().service("notification.service.example") as NotificationService
        AppStart.home()
        val examTopic = "app-exam-" + listOf(ExamConfig.getExam(), ExamConfig.getSubject(), ExamConfig.getLevel()).joinToString("-")

        val token = "fcm-${UUID.randomUUID()}"
        Fcm.token = token
        Robolectric.buildService(EGMessagingService::class.java).create().get().onNewToken(token)
        assertTrue("${notifications.tokens} ${notifications.topics}", AppStart.until(60_000) {
            DeviceNetwork.online()
            notifications.tokens[token] == user && token in notifications.topics[examTopic].orEmpty()
        })
        assertTrue(Fcm.topics.toString(), Fcm.topics.containsAll(listOf(
            "everyone", "app-version-240", "os-version-${Build.VERSION.SDK_INT}", "app-lang-en", examTopic, "user-signed-in",
        )) && "user-signed-out" !in Fcm.topics)
    }
}
