package com.tellefen.android.core.notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import startup.AppInitializer

/** K1: a push message is shown as a notification under its id; one without a body is not. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        AppInitializer.initialize(context)
    }

    @Test
    fun messageIsShownUnderItsId() {
        val message = EGMessagingService.Message(id = "42", title = "New papers", body = "2024 papers are in")
        assertTrue(EGMessagingService.Message.show(message, context))
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification("42", 42)
        assertEquals("New papers", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
    }

    @Test
    fun messageWithoutBodyIsDropped() {
        assertFalse(EGMessagingService.Message.show(EGMessagingService.Message(id = "7", title = "Empty"), context))
    }
}
