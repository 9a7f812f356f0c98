package com.tellefen.android.tools.ui.navigation.tracking

import kotlinx.coroutines.CoroutineScope

/** Reloads the tracking home's subjects and their progress. */
class RefreshSubjectsContinuation(
    private val viewModel: TrackingHomeFragment.TrackingViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSubjects()
    }
}
