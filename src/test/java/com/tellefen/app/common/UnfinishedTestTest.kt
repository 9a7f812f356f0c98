package com.tellefen.app.common

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import api.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.PreferencesProvider

/** C3: a strict test left unfinished is read back from its saved state and queued for submission. */
@RunWith(RobolectricTestRunner::class)
class UnfinishedTestTest {
    @Test
    fun aSavedStrictTestIsQueuedForSubmission() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ApiClient.appContext = context
        PreferencesProvider.getPreferences("pq-mng-v1").edit()
            .putString("ls", """{"metaId":"paper-1","isStrict":true}""").commit()
        val session = runBlocking { loadSavedModelCoroutine() }!!
        assertEquals("paper-1", session.metaId)
        assertTrue(session.isStrict)
        val queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("pyq-submit-last-test").get()
        assertEquals(1, queued.size)
    }
}
