package com.tellefen.android.core.services.app

import api.ApiClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.AppInitializer
import stubserver.AppApiService
import stubserver.AuthService
import testsupport.AppStart
import testsupport.Backend

/**
 * K5 from the app's start: the app coming to the foreground pings the server for the signed-in
 * user. A class of its own: the process lifecycle's observer is registered once a JVM, on the
 * splash's first call to the app service, and the process comes to the foreground once.
 */
@RunWith(RobolectricTestRunner::class)
class ForegroundPingStartTest {
    @Test
    fun startPingsTheServerForTheSignedInUser() {
        // The manifest's startup initializers (the process lifecycle among them), as Android runs them.
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        val backend = Backend.start()
        System.setProperty(ApiClient.BACKEND_PROPERTY, backend.baseUrl)
        val pings = (backend.service("app.api.example") as AppApiService).pings
        AppStart.signIn()
        val user = (backend.service("auth.api.example") as AuthService).userByEmail(AppStart.EMAIL)!!["id"] as String
        AppStart.home()
        assertTrue(pings.toString(), AppStart.until { pings[user] == 1 })
    }
}
