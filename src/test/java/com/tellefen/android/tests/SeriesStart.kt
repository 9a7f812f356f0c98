package com.tellefen.android.tests

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.tellefen.android.tests.ui.navigation.test.QuestionFragment
import com.tellefen.app.common.HomeActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.AppStart
import java.time.Duration

/** The test series' start tests' shared steps: an online start, clock-moving waits, the question pages. */
object SeriesStart {
    /** Starts the app, signs Asha in and opens [link] in Home. */
    fun open(link: String): HomeActivity {
        // The phone is online: its active network reaches the internet (the test palette is
        // offered only then).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        AppStart.home()
        AppStart.signIn()
        return AppStart.open(link)
    }

    /**
     * Runs the main looper, its clock moving with the wall clock (the screens wait on delays and
     * timers), until [done] holds or 20 s pass.
     */
    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun waitFor(home: HomeActivity, text: String) =
        check(until { AppStart.texts(home).any { text in it } }) { "\"$text\" not on screen: ${AppStart.texts(home)}" }

    fun waitForRoute(home: HomeActivity, route: String) =
        check(until { AppStart.route(home) == route }) { "route ${AppStart.route(home)}, not $route: ${AppStart.texts(home)}" }

    /** The question pages on screen (the pager keeps its neighbours' pages too). */
    fun pages(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pages(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun bridgeOf(page: WebView) = shadowOf(page).getJavascriptInterface("Android") as? QuestionFragment.QuestionBridge

    fun pagers(view: View): List<ViewPager2> = when (view) {
        is ViewPager2 -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pagers(view.getChildAt(it)) }
        else -> emptyList()
    }
}
