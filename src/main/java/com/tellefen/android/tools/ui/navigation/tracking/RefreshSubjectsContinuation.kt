package com.tellefen.android.tools.ui.navigation.tracking

// Coroutine body run when the subject list is refreshed.
suspend fun TrackingHomeFragment.TrackingViewModel.refreshSubjects() {
    // Delegates entirely to loadSubjects; a refresh does nothing else here.
    loadSubjects()
}
