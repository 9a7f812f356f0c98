/*
 * Saves the view model's session: each call cancels and awaits the previous save job, then
 * launches a new one kept in syncJob. The job stamps a copy of the session with the current time
 * and stores it as JSON under "_session" off the main thread. For non-interval saves it also
 * queues a sync worker that needs a connected network, and it runs the callback only if not
 * cancelled.
 */
package com.tellefen.android.tests.ui.viewmodels

import com.tellefen.android.tests.worker.SyncTestSessionWorker
import json.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.ApiClient
import java.util.Date

internal suspend fun CoroutineScope.saveSessionStateBlock(
    viewModel: TestViewModel,
    isInterval: Boolean,
    block: () -> Unit
) {
    // Cancel any save still in flight before starting a new one.
    viewModel.syncJob?.cancelAndJoin()
    viewModel.syncJob = launch {
        saveSessionWithSync(viewModel, isInterval, block)
    }
}

private suspend fun CoroutineScope.saveSessionWithSync(
    viewModel: TestViewModel,
    isInterval: Boolean,
    block: () -> Unit
) {
    val session = viewModel.getSession()
    // The state map is copied, so later edits to the live session's map don't change what is
    // saved.
    val newSession = session.copy(
        state = session.state.toMutableMap(),
        lastAttempted = Date()
    )

    withContext(Dispatchers.Default) {
        persistSessionState(newSession)
    }

    // Interval saves only persist locally; explicit saves also schedule a server sync.
    if (!isInterval) {
        val context = ApiClient.getContext()
        val workManager = androidx.work.WorkManager.getInstance(context)
        val workRequest = androidx.work.OneTimeWorkRequestBuilder<SyncTestSessionWorker>()
            .setConstraints(
                androidx.work.Constraints.Builder()
                    .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                    .build()
            )
            .build()
        workManager.enqueue(workRequest)
    }

    // A save cancelled by a newer one skips the callback, so a superseded save never runs its
    // block.
    if (isActive) {
        block()
    }
}

private fun persistSessionState(session: com.tellefen.android.tests.models.TestSession) {
    com.tellefen.android.tests.ui.viewmodels.TestViewModel.SessionPrefs.prefs.value.edit().apply {
        putString("_session", session.toJson())
        apply()
    }
}
