package com.tellefen.android.core.extensions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.preferencesName

/**
 * The quiz timer text (DeferredTask taskId 6 puts it into the question page's changeTime call) follows
 * the time format chosen for tests: hours:minutes:seconds by default, total minutes:seconds otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class TimeExtensionsTest {
    @Test
    fun quizTimeFollowsTheChosenTestTimeFormat() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ApiClient.appContext = context
        assertEquals("01:02:05", TimeExtensions.formatTime(3_725_000L))

        context.getSharedPreferences(context.preferencesName, Context.MODE_PRIVATE).edit()
            .putString("pq_test_time_format", "ms").commit()
        assertEquals("62:05", TimeExtensions.formatTime(3_725_000L))
    }
}
