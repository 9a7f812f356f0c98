/*
 * Exercises the splash's app-service calls against the stub app.api service. setUp initializes the
 * app, starts the backend and resets its app records. Tests then edit those JSON records in place
 * before calling the service. Cases cover server health and maintenance, an error body surfacing
 * as a ServiceException, update-prompt thresholds from version codes, and the feature list of a
 * chosen exam.
 */
package com.tellefen.android.core.services.app

import api.ApiClient
import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.AppInitializer
import stubserver.AppApiService
import testsupport.Backend

/** The splash's checks (C1): server health and maintenance, and the update check, against app.api. */
@RunWith(RobolectricTestRunner::class)
class AppServiceTest {
    private lateinit var server: AppApiService

    @Before
    fun setUp() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        server = Backend.start().service("app.api.example") as AppApiService
        // Reset runs before each test because the tests below change the records in place.
        server.reset()
    }

    @Test
    fun healthyServerLetsTheAppStart() = runBlocking {
        val health = AppService.instance.checkSystemHealth("past-question-app")!!
        assertTrue(health.isServerRunning)
        assertFalse(health.isUnderMaintenance)
        // The installed build is the newest, so the splash goes on to Home.
        assertFalse(AppService.instance.checkAppUpdate()!!.isUpdateAvailable)
        // The debug pass of EGAuth.isUserAuthenticated stays closed: the app is not debuggable.
        assertFalse(ApiClient.isDebug())
    }

    @Test
    fun maintenanceIsReportedWithItsMessage() = runBlocking {
        // Edits the stored record directly; the next health check reads these properties from it.
        server.apps["past-question-app"]!!.apply {
            addProperty("maintenance", true)
            addProperty("message", "Back soon")
        }
        val health = AppService.instance.checkSystemHealth("past-question-app")!!
        assertTrue(health.isUnderMaintenance)
        assertEquals("Back soon", health.message)
    }

    @Test
    fun httpErrorBodyBecomesServiceException() = runBlocking {
        try {
            // An unknown app id makes the server answer with an error body, and its code and
            // message reach the ServiceException.
            AppService.instance.checkSystemHealth("no-such-app")
            fail("expected a ServiceException")
        } catch (e: ServiceException) {
            assertEquals("app/not-found", e.code)
            assertEquals("Unknown app", e.message)
        }
    }

    @Test
    fun updateCheckComparesTheInstalledVersion() = runBlocking {
        // The app asks about its package name, without .debug/.dev.
        val record = server.apps.getValue(ApiClient.context.packageName)
        // With installed = N: latest N+5 > N, so an update is available; promptBelow N+1 > N, so
        // the prompt shows; required N is not above N, so the update is not required.
        val installed = ApiClient.versionCode
        record.addProperty("latestVersionCode", installed + 5)
        record.addProperty("promptBelowVersionCode", installed + 1)
        record.addProperty("requiredVersionCode", installed)
        val update = AppService.instance.checkAppUpdate()!!
        assertTrue(update.isUpdateAvailable)
        assertTrue(update.showPrompt)
        assertFalse(update.isRequired)

        // promptBelow equal to N no longer exceeds the installed version, so showPrompt turns
        // false.
        record.addProperty("promptBelowVersionCode", installed)
        assertFalse(AppService.instance.checkAppUpdate()!!.showPrompt)
    }

    @Test
    fun examFeaturesComeFromTheChosenExam() = runBlocking {
        // Country "in", group "medical" and exam "neet" select the feature list: it holds "pyq"
        // and lacks "formula".
        val features = EGAppService.getExamFeatures("in", "medical", "neet")!!
        assertTrue("pyq" in features)
        assertFalse("formula" in features)
    }
}
