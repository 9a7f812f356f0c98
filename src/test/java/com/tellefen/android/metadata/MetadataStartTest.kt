package com.tellefen.android.metadata

import android.content.Intent
import com.tellefen.android.subscription.SignedInStart
import config.ExamConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppStart

/** M1, M2 and M3 from the app's start: the exam chooser of a first start, our apps, the drawer's pages. */
@RunWith(RobolectricTestRunner::class)
class MetadataStartTest {
    /** M1: a first start offers the exam chooser; the chosen exam is saved and Home comes back. */
    @Test
    fun theFirstStartSavesTheChosenExam() {
        SignedInStart.signIn(paid = true)
        val home = AppStart.home(chooseExam = false)
        assertEquals("metadata-choose-exam", AppStart.route(home))
        assertNull(ExamConfig.preferences().getString("user.exam", null))
        AppStart.click(home, "JEE Main")
        AppStart.click(home, "Change exam")
        AppStart.idle(500)
        assertEquals("home", AppStart.route(home))
        assertEquals("jee-main", ExamConfig.preferences().getString("user.exam", null))
        assertEquals("JEE Main", ExamConfig.preferences().getString("user.examTitle", null))
    }

    /** M2: an app of the publisher's list opens in the Play Store. */
    @Test
    fun ourAppsOpenInThePlayStore() {
        SignedInStart.signIn(paid = true)
        AppStart.home()
        val home = AppStart.open("tellefen://metadata/our-apps")
        AppStart.waitFor(home, "JEE Main Questions")
        AppStart.click(home, "JEE Main Questions")
        assertEquals("market://details?id=com.example.jeemainpreparation.app", started { it.scheme == "market" }.dataString)
    }

    /** M3: the drawer's contact, about, refund, terms and privacy links open their pages in a custom tab. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp-xhdpi") // a tall window, so the drawer's whole list is laid out
    fun theDrawerOpensThePublishersPages() {
        SignedInStart.signIn(paid = true)
        val home = AppStart.home()
        (home.binding.root as androidx.drawerlayout.widget.DrawerLayout).openDrawer(androidx.core.view.GravityCompat.START, false)
        AppStart.idle(500)
        val pages = linkedMapOf(
            "Contact Us" to "https://www.studyhub.example/contact-us",
            "About TelleFen" to "https://www.studyhub.example/about-us",
            "Refund Policy" to "https://www.studyhub.example/policy/refund",
            "Terms & Conditions" to "https://www.examprep.example/policy/terms",
            "Privacy Policy" to "https://www.studyhub.example/policy/privacy",
        )
        for ((label, page) in pages) {
            AppStart.waitFor(home, label)
            AppStart.click(home, label)
            val tab = started { it.scheme == "https" }
            assertEquals(Intent.ACTION_VIEW, tab.action)
            assertEquals(page, tab.dataString)
        }
    }

    /** The first activity started since the start whose link [match]es. */
    private fun started(match: (android.net.Uri) -> Boolean): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.first { it.data?.let(match) == true }
    }
}
