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
import testsupport.AppStart

/** M1 and M2 from the app's start: the exam chooser of a first start, our apps. */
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

    /** The first activity started since the start whose link [match]es. */
    private fun started(match: (android.net.Uri) -> Boolean): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.first { it.data?.let(match) == true }
    }
}
