package com.tellefen.android.design.compose

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import config.ExamConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Backend

/** C2 (notices): a space shows the server's notices for it and for the chosen exam only. */
@RunWith(RobolectricTestRunner::class)
class AppSpaceNoticeTest {
    @Test
    fun homeShowsItsNoticesForTheChosenExam() {
        Backend.start()
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        ExamConfig.currency = "in"
        ExamConfig.examGroup = "engineering"
        ExamConfig.exam = "jee-main"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            setContent { NoticeList(rememberAppSpaceNotice("home"), true) }
        }
        activity.setContentView(view)
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            texts = texts(view)
            if (texts.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(
            listOf("New full-length tests every Sunday.", "JEE Main registration closes on Friday."),
            texts
        )
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
