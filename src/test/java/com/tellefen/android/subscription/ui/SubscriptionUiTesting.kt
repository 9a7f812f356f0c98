/*
 * Provides shared Robolectric helpers for the subscription UI tests. signInTestUser sets up the
 * app context, WorkManager, the stub server, a server-side session, the stored user and currency,
 * and a bearer-token interceptor, in that order, and returns the user's id; the callers restore
 * ApiClient.authInterceptor in their own @After hooks. idleUntil and onMain let the test thread
 * pump the Robolectric main looper while coroutines run on the main dispatcher, so code that needs
 * the main thread can be awaited.
 */
package com.tellefen.android.subscription.ui

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.robolectric.Shadows.shadowOf
import session.SessionHolder
import stubserver.SubscriptionService
import testsupport.Backend
import java.util.UUID

/** Starts the server with [subscriptions] and signs a new user in (exams priced in INR); returns the user's id. */
internal fun signInTestUser(subscriptions: SubscriptionService): String {
    val context = ApplicationProvider.getApplicationContext<Context>()
    ApiClient.appContext = context
    // WorkManager may only be initialized once per process, so a second sign-in in the same JVM
    // skips it.
    if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    val server = Backend.start().register(subscriptions)
    val userId = "u-" + UUID.randomUUID()
    val token = "t-" + UUID.randomUUID()
    // Registering the token with the server makes every request that carries it act as this user.
    server.state.sessions[token] = userId
    // Drops any user held in memory from an earlier test before the stored user data is rewritten.
    SessionHolder.user = null
    context.getSharedPreferences("core.auth", 0).edit()
        .putString("user.data", """{"id":"$userId","name":"Asha","email":"asha@example.com"}""").commit()
    context.getSharedPreferences("core.exam", 0).edit().putString("user.currency", "in").commit()
    // Reset after writing "in" to the preferences, so a currency cached by an earlier test is not
    // reused.
    config.ExamConfig.cachedCurrency = "_not-initialized"
    ApiClient.authInterceptor = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
    ApiClient.rebuildClient()
    return userId
}

/** Runs the main looper until [done] holds (at most 15 s). */
internal fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep lets work on other threads, such as network calls, move on between
        // looper runs.
        Thread.sleep(5)
        // Throws IllegalStateException("timed out") once 15 s have passed without done() holding.
        check(System.currentTimeMillis() < deadline) { "timed out" }
    }
}

/** Runs [block] on the main dispatcher, running the main looper until it ends. */
internal fun <T> onMain(block: suspend () -> T): T {
    @Suppress("OPT_IN_USAGE")
    val result = GlobalScope.async(Dispatchers.Main) { block() }
    idleUntil { result.isCompleted }
    return runBlocking { result.await() }
}
