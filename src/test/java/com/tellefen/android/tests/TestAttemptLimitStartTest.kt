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
import com.tellefen.android.tests.SeriesStart.bridgeOf
import com.tellefen.android.tests.SeriesStart.open
import com.tellefen.android.tests.SeriesStart.pagers
import com.tellefen.android.tests.SeriesStart.pages
import com.tellefen.android.tests.SeriesStart.until
import com.tellefen.android.tests.SeriesStart.waitFor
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
        var page: QuestionFragment.QuestionBridge? = null
        check(until { page = pages(home.window.decorView).mapNotNull { bridgeOf(it) }.firstOrNull { it.getQuestion().questionId == questionId }; page != null }) { "no page of $questionId" }
        return page!!
    }

    private companion object {
        /** The shipped user who signs in (Asha). */
        const val USER = "u-asha"
    }
}
