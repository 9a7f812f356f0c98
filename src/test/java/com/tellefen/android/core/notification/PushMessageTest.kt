package com.tellefen.android.core.notification

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.AppInitializer

/** K1: a push message without a body is not shown (ShellFromStartTest shows and opens one). */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        AppInitializer.initialize(context)
    }

    @Test
    fun messageWithoutBodyIsDropped() {
        assertFalse(EGMessagingService.Message.show(EGMessagingService.Message(id = "7", title = "Empty"), context))
    }
}
