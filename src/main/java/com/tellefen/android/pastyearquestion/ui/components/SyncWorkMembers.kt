package com.tellefen.android.pastyearquestion.ui.components

import com.tellefen.android.pastyearquestion.ui.navigation.SyncFragment

/*
 * What the work status screen (WorkStatusScreen) calls on the sync view model: the local data
 * sync's work it watches, and the start of that work.
 */

/** The upload's WorkInfo: [SyncViewModel.syncInfo], which follows the work id saved under "sync_local_id". */
val SyncViewModel.workInfoLiveData get() = syncInfo

/**
 * Queues the upload of everything kept on the device ([SyncFragment.SyncScheduler], no selection);
 * its id, saved under "sync_local_id", is what [workInfoLiveData] then follows.
 */
fun SyncViewModel.syncStart() {
    SyncFragment.SyncScheduler.schedule(null, null)
}
