package com.tellefen.android.pastyearquestion.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import model.UserData
import okhttp3.Interceptor
import preferences.PreferencesProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import session.SessionHolder
import stubserver.AuthService
import testsupport.Backend
import java.util.UUID

/**
 * A signed-in user (the session the replacement server holds, and the app's stored user) and a
 * navigation host whose graph holds the destinations the PYQ dialogs lead to.
 */
class PyqScreen {
    val userId: String
    val nav: NavHostFragment

    init {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        val token = UUID.randomUUID().toString()
        userId = "user-$token"
        // A whole session as the auth service keeps it (user, session, expiry): the app pings it.
        val server = Backend.start()
        server.state.users[userId] = mutableMapOf("id" to userId)
        server.state.sessions[token] = userId
        (server.service("auth.api.example") as AuthService).sessionExpiry[token] = Long.MAX_VALUE
        ApiClient.authInterceptor = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        ApiClient.rebuildClient()
        SessionHolder.user = UserData(id = userId)
        PreferencesProvider.get("core.auth").edit().putString("user.data", ApiClient.gson.toJson(SessionHolder.user)).commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        nav = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, nav)
            .setPrimaryNavigationFragment(nav).commitNow()
        nav.navController.graph = nav.navController.createGraph(startDestination = "start") {
            fragment<Fragment>("start")
            fragment<Fragment>("prepare/{id}?isTest={isTest}") {
                deepLink("tellefen://past-questions/test-or-practice/prepare/{id}?isTest={isTest}")
            }
            fragment<Fragment>("tests-history") { deepLink("tellefen://past-questions/tests-history") }
        }
        ShadowLooper.idleMainLooper()
    }

    /** Shows [dialog] over the start destination, as the graph's dialog destinations are shown. */
    fun <T : DialogFragment> show(dialog: T): T {
        dialog.showNow(nav.childFragmentManager.primaryNavigationFragment!!.childFragmentManager, "dialog")
        return dialog
    }

    /** Runs the main looper until [done] holds (the first calls of a JVM are slow: up to 30 s). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    val route: String? get() = nav.navController.currentDestination?.route
}
