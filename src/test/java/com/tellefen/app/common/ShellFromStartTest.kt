package com.tellefen.app.common

import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import startup.AppInitializer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/**
 * The shell's jobs run from the app's start (AppStart): Home's grid, its notification card, the
 * drawer and its actions, and settings, each reached through the app's own code and checked by
 * what the screen shows, what the app starts or what it stores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Home's grid and sheets are laid out as on a device
@Config(qualifiers = "w411dp-h1600dp-xhdpi") // a tall window, so the drawer's whole list is laid out
class ShellFromStartTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // The manifest's startup initializers, which Android runs before the first activity.
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        // Another test class may have pointed the client elsewhere or left the server in
        // maintenance: point the client at this JVM's backend, with the apps as its data gives them.
        val server = testsupport.Backend.start()
        System.setProperty(api.ApiClient.BACKEND_PROPERTY, server.baseUrl)
        (server.service("app.api.example") as stubserver.AppApiService).reset()
    }

    /** Opens Home's drawer (as the toolbar's menu button does) and taps the entry showing [label]. */
    private fun drawer(home: HomeActivity, label: String) {
        (home.binding.root as DrawerLayout).openDrawer(GravityCompat.START, false)
        AppStart.idle(500)
        AppStart.waitFor(home, label)
        while (app.nextStartedActivity != null) Unit
        AppStart.click(home, label)
        AppStart.idle(500)
    }

    /** C6: the drawer lists the exam's entries; "Develop With Us" opens the publisher's apps. */
    @Test
    fun drawerListsTheEntriesAndOpensOurApps() {
        val home = AppStart.home()
        drawer(home, "Develop With Us")
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Past Questions", "Syllabus", "Test Series", "Saved Questions", "Settings", "Rate Us")))
        assertEquals("metadata-our-apps", AppStart.route(home))
    }

    /** C7: "Contribute" shares the app's store link through the share sheet. */
    @Test
    fun contributeSharesTheStoreLink() {
        val home = AppStart.home()
        drawer(home, "Contribute")
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=" + home.packageName))
    }

    /** C8: "Rate Us" opens the app's page in the Play Store. */
    @Test
    fun rateUsOpensThePlayStore() {
        val home = AppStart.home()
        drawer(home, "Rate Us")
        val store = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + home.packageName, store.dataString)
    }

    /** C9: "Leave Feedback" writes a mail to the feedback address. */
    @Test
    fun leaveFeedbackWritesAMail() {
        val home = AppStart.home()
        drawer(home, "Leave Feedback")
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertTrue(mail.dataString, mail.dataString!!.startsWith("mailto:feedback@app.example?subject=Android App Feedback"))
    }

    /** C10: Settings, from the drawer, stores the local storage mode when it is switched on. */
    @Test
    fun settingsFromTheDrawerStoreLocalStorageMode() {
        val home = AppStart.home()
        drawer(home, "Settings")
        assertEquals("settings", AppStart.route(home))
        AppStart.waitFor(home, "Local storage mode")
        AppStart.click(home, "Local storage mode")
        val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(home)
        assertTrue(prefs.getBoolean("local_storage_mode_enabled", false))
    }

    /** C2: Home's grid lists the exam's features with their descriptions; a card opens its screen. */
    @Test
    fun homeGridListsTheFeaturesAndOpensOne() {
        val home = AppStart.home()
        AppStart.waitFor(home, "Past Year Questions")
        val texts = AppStart.texts(home)
        assertTrue(texts.toString(), texts.contains("Practise and solve the last years' " + AppStart.EXAM_TITLE + " questions"))
        assertTrue(texts.toString(), texts.containsAll(listOf("Online Test Series", "Formulas", "Syllabus", "Preparation Tracker", "Reminders")))
        assertTrue(texts.toString(), texts.none { it.startsWith("https://") })
        AppStart.click(home, "Check the current " + AppStart.EXAM_TITLE + " syllabus")
        AppStart.idle(1_000)
        assertEquals("syllabus-list", AppStart.route(home))
    }

    /** C5: the card on Home asks for the notification permission when "Allow" is tapped. */
    @Test
    fun notificationCardAsksForThePermission() {
        val home = AppStart.home()
        AppStart.waitFor(home, "Allow notifications to get your study reminders and quiz alerts.")
        AppStart.click(home, "Allow")
        AppStart.idle(500)
        val asked = shadowOf(home).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.POST_NOTIFICATIONS))
    }
}
