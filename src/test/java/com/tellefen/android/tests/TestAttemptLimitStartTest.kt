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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.AppStart
import testsupport.Backend
import java.time.Duration

/**
 * A test series' section attempt limit on the question page, from the app's start (its own JVM:
 * the test left in progress would meet the test series' other start tests).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TestAttemptLimitStartTest {
    /** Starts the app online, signs Asha in and opens [link] in Home. */
    private fun open(link: String): HomeActivity {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        AppStart.home()
        AppStart.signIn()
        return AppStart.open(link)
    }

    /** Runs the main looper with its clock moving until [done] holds or 20 s pass. */
    private fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun waitFor(home: HomeActivity, text: String) =
        check(until { AppStart.texts(home).any { text in it } }) { "\"$text\" not on screen: ${AppStart.texts(home)}" }

    /**
     * A section's attempt limit: English allows two of its three questions; with two answered,
     * the third's page says why it cannot be attempted.
     */
    @Test
    fun aSectionsAttemptLimitIsShownOnItsOtherQuestions() {
        // The mock is premium: Asha is a paid user through the server's own hook.
        Backend.start().state.paidUsers += USER
        try {
            val home = open("tellefen://tests/cgl-mock-2")
            waitFor(home, "Start Test")
            AppStart.click(home, "Start Test")
            waitFor(home, "Begin test")
            AppStart.click(home, "Begin test")
            waitFor(home, "English Comprehension")
            val pager = pagers(home.window.decorView).single()
            // English's first two questions (test positions 2 and 3), each answered "b" on its page.
            for ((position, questionId) in listOf(2 to "cgl2-q3", 3 to "cgl2-q4")) {
                pager.currentItem = position
                val page = pageOf(home, questionId)
                assertTrue(page.isAttemptable())
                page.selectOption("b")
            }
            pager.currentItem = 4
            waitFor(home, "You can't attempt this question! You can only attempt 2 questions of English Comprehension section from 1 to 3")
            AppStart.capture("test-attempt-limit", home)
            assertTrue(!pageOf(home, "cgl2-q5").isAttemptable())
        } finally {
            Backend.start().state.paidUsers -= USER
        }
    }

    /** The page bridge of the question [questionId] (the pager keeps its neighbours' pages too). */
    private fun pageOf(home: HomeActivity, questionId: String): QuestionFragment.QuestionBridge {
        fun bridges(view: View): List<QuestionFragment.QuestionBridge> = when (view) {
            is WebView -> listOfNotNull(shadowOf(view).getJavascriptInterface("Android") as? QuestionFragment.QuestionBridge)
            is ViewGroup -> (0 until view.childCount).flatMap { bridges(view.getChildAt(it)) }
            else -> emptyList()
        }
        var page: QuestionFragment.QuestionBridge? = null
        check(until { page = bridges(home.window.decorView).firstOrNull { it.getQuestion().questionId == questionId }; page != null }) { "no page of $questionId" }
        return page!!
    }

    private fun pagers(view: View): List<ViewPager2> = when (view) {
        is ViewPager2 -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pagers(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /** The shipped user who signs in (Asha). */
        const val USER = "u-asha"
    }
}
