package com.tellefen.app.common

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import api.ApiClient
import com.tellefen.android.core.ui.ViewState
import com.tellefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.AppApiService
import testsupport.AppStart
import testsupport.Backend

/**
 * The start (README "Starting the app") and C1: the replacement backend up on 127.0.0.1, the
 * manifest's launcher activity (the splash) started as Android starts it, its checks run against
 * the server, and each screen it reaches printed and saved as target/screens/NN-name.png.
 * `-Dstart.link=tellefen://...` hands a link to the start, as a link would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {
    private lateinit var apps: AppApiService

    /** The backend address the other tests' host had set, given back after each start. */
    private var otherBackend: String? = null

    @Before
    fun setUp() {
        // Native graphics runs in a host of its own, with its own server: point the client at it.
        otherBackend = System.getProperty(ApiClient.BACKEND_PROPERTY)
        val server = Backend.start()
        System.setProperty(ApiClient.BACKEND_PROPERTY, server.baseUrl)
        apps = server.service("app.api.example") as AppApiService
        apps.apps.values.forEach { it.addProperty("maintenance", false) }
    }

    @After
    fun tearDown() {
        otherBackend?.let { System.setProperty(ApiClient.BACKEND_PROPERTY, it) } ?: System.clearProperty(ApiClient.BACKEND_PROPERTY)
    }

    @Test
    fun startReachesTheRoutingToHome() {
        val splash = launch()
        // Every check passed: success without an AppUpdate routes to Home (SwitchCallback kind 22).
        val state = settle(splash)
        assertEquals(ViewState.SUCCESS, state.state)
        assertNull("${state.data}", state.data)
        // The routing (SwitchCallback kind 22) starts Home with the launch's link and finishes.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(System.getProperty("start.link")?.takeIf { it.isNotEmpty() }, next.dataString)
        assertTrue(splash.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        // Home's first loads (exam features, user) come from the backend: let them land.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val route = host.navController.currentDestination?.route
        println("start: Home shows route $route; back stack " + host.navController.currentBackStack.value.map { it.destination.route } + " intent " + home.intent.data)
        if (next.data == null) assertEquals("home", route)
        capture(route ?: "home", home)
    }

    @Test
    fun maintenanceStopsTheStart() {
        apps.apps["past-question-app"]!!.addProperty("maintenance", true)
        val state = settle(launch())
        val update = state.data as MainActivity.AppViewModel.AppUpdate
        assertTrue(update.isUnderMaintenance)
    }

    @Test
    fun aFailedCheckOffersARetryThatStartsAgain() {
        val app = apps.apps.remove("past-question-app")!!
        val splash = launch()
        assertEquals(ViewState.ERROR, settle(splash).state)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        apps.apps["past-question-app"] = app
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(ViewState.SUCCESS, settle(splash) { it == ViewState.SUCCESS }.state)
    }

    /** Starts the launcher activity the way the launcher does, with the link given to the start. */
    private fun launch(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("start.link")?.takeIf { it.isNotEmpty() }?.let {
            intent.data = Uri.parse(it)
            println("start: link $it")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        capture("splash", activity)
        return activity
    }

    /** Runs the main looper until the splash's preparation has finished ([done]), then captures it. */
    private fun settle(
        activity: MainActivity,
        done: (ViewState) -> Boolean = { it == ViewState.SUCCESS || it == ViewState.ERROR },
    ): com.tellefen.android.core.ui.UiState<Any?, *> {
        val model = ViewModelProvider(activity)[MainActivity.AppViewModel::class.java]
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.state.value!!
            if (done(state.state)) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        capture("splash-checked", activity)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { capture("dialog", it) }
        return model.state.value!!
    }

    private fun capture(name: String, activity: Activity) = AppStart.capture(name, activity)

    private fun capture(name: String, dialog: Dialog) = AppStart.capture(name, dialog.window!!.decorView)
}
