package com.tellefen.android.tools

import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import java.util.UUID
import okhttp3.Interceptor
import testsupport.Backend

/**
 * Test set-up for the study tools and theory: the app's client pointed at the replacement backend,
 * and a signed-in user whose session the server holds (sent as the bearer token the server reads).
 */
object StudySession {
    fun signIn(): String {
        val server = Backend.start()
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        val token = UUID.randomUUID().toString()
        val user = "user-$token"
        // A whole session as the auth service keeps it (user, session, expiry): the app pings it
        // when an activity starts, and the service ends a session it does not hold whole.
        server.state.users[user] = mutableMapOf("id" to user)
        server.state.sessions[token] = user
        (server.service("auth.api.example") as stubserver.AuthService).sessionExpiry[token] = Long.MAX_VALUE
        ApiClient.authInterceptor = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        ApiClient.rebuildClient()
        return user
    }
}
