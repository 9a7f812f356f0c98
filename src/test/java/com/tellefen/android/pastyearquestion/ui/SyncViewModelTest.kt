package com.tellefen.android.pastyearquestion.ui

import android.os.Looper
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.ui.components.SyncViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.SyncFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import startup.AppInitializer
import java.util.Date
import java.util.UUID

/**
 * The sync screen's view model (P21) tells whether anything stored on the device is left to move
 * to the account: nothing once the device store is empty, something once a bookmark group is kept;
 * the screen checks every stored group, and its Sync button schedules the job the status follows.
 */
@RunWith(RobolectricTestRunner::class)
class SyncViewModelTest {

    @Test
    fun pendingChangesFollowTheDeviceStore() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        val db = PastYearQuestionDatabase.getInstance()
        runBlocking {
            db.testDao.deleteAll()
            db.chapterPracticeDao.deleteAll()
        }
        val viewModel = SyncViewModel()
        awaitValue(false) { viewModel.hasPendingChanges.value }

        runBlocking { db.testDao.insert(PastYearQuestionBookmarkGroup(UUID.randomUUID().toString(), "Hard ones", Date())) }
        awaitValue(true) { viewModel.hasPendingChanges.value }
    }

    @Test
    fun syncButtonSchedulesTheSelectedGroupsAndTheScreenFollowsTheJob() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication())
        val group = PastYearQuestionBookmarkGroup(UUID.randomUUID().toString(), "Revise later", Date())
        runBlocking { PastYearQuestionDatabase.getInstance().testDao.insert(group) }
        val screen = SyncFragment.SyncViewModel()
        val status = SyncViewModel()
        awaitValue(true) { screen.selectedGroups.contains(group.groupId) }

        val requestId = SyncFragment.SyncScheduler.enqueueSync(screen.selectedGroups, screen.selectedTests)
        awaitValue(true) { status.syncInfo.value != null }
        val job = status.syncInfo.value!!
        job.observeForever { }
        awaitValue(true) { job.value?.id == requestId }
    }

    /** Turns the main looper until [read] gives [expected], for at most five seconds. */
    private fun awaitValue(expected: Boolean, read: () -> Boolean?) {
        val end = System.currentTimeMillis() + 5000
        while (read() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, read())
    }
}
