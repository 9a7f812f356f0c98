package com.tellefen.android.design.navigation

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.tellefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** C12: a tellefen://browser link opens the page in a custom tab in the theme's colour. */
@RunWith(RobolectricTestRunner::class)
class WebBrowserFragmentTest {
    @Test
    fun browserLinkOpensCustomTabAndReturns() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // The two destinations as HomeActivity's graph declares them.
        nav.graph = nav.createGraph(startDestination = "home") {
            fragment<Fragment>("home")
            fragment<WebBrowserFragment>("browser") { deepLink("tellefen://browser/{url}") }
        }
        nav.navigate(Uri.parse("tellefen://browser/" + Uri.encode("https://example.org/notes")))
        ShadowLooper.idleMainLooper()

        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://example.org/notes", tab.dataString)
        // AppTheme's colorPrimary, looked up by the fragment's numeric attribute id.
        assertEquals(0xFF1565C0.toInt(), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))
    }
}
