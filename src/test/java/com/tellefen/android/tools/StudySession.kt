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
        server.state.sessions[token] = user
        ApiClient.authInterceptor = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        ApiClient.rebuildClient()
        return user
    }
}
