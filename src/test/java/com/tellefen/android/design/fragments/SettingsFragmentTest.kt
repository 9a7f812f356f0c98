/*
 * Robolectric tests that mount SettingsFragment in a bare AppCompatActivity and check two of its
 * preferences: the theme list and the tester-only view layout. Each test builds the screen through
 * open(). tearDown clears SessionHolder.user, so the tester session set in one test cannot leak
 * into the next.
 */
package com.tellefen.android.design.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.tellefen.app.R
import model.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import session.SessionHolder

/** C10: Settings applies and stores the picked theme; the view layout is offered to testers only. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @After
    fun tearDown() {
        // The session user is global state. Clearing it keeps the hidden-by-default check in
        // viewLayoutIsForTestersOnly independent of test order.
        SessionHolder.user = null
    }

    private fun open(): SettingsFragment {
        // ApiClient's context is set before the fragment exists, so anything the fragment reaches
        // through ApiClient already has one.
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app's theme is set before the fragment is added, so the preference screen inflates
        // under it.
        activity.setTheme(R.style.AppTheme)
        val fragment = SettingsFragment()
        // commitNow attaches the fragment synchronously. Idling the main looper then runs any work
        // it posted before the preferences are looked up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    @Test
    fun pickingDarkThemeAppliesAndStoresIt() {
        val fragment = open()
        val theme = fragment.findPreference<ListPreference>("theme")!!
        // What a tap on "Dark" in the list dialog does.
        if (theme.callChangeListener("dark")) theme.value = "dark"
        // The change listener must set the global night mode, so "dark" has to yield
        // MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Dark", theme.summary)
        val stored = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
        // The value is stored under "theme" in the default shared preferences because the listener
        // returned true and the setter ran.
        assertEquals("dark", stored.getString("theme", null))
    }

    @Test
    fun viewLayoutIsForTestersOnly() {
        // With no session user, the layout preference is hidden.
        assertFalse(open().findPreference<ListPreference>("view_layout")!!.isVisible)
        SessionHolder.user = UserData(id = "u1", isTester = true)
        // A second fragment is opened after the tester signs in; the first one is not checked
        // again.
        assertTrue(open().findPreference<ListPreference>("view_layout")!!.isVisible)
    }
}
