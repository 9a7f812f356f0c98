/*
 * Saves the chosen practice session, or clears it when there is none, then leaves the resume
 * dialog for the prepare screen, provided the calling coroutine was not cancelled in the meantime.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.core.content.edit
import app.theme.serialize
import preferences.PreferencesProvider
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.resume(
    dialog: PracticeResumeOrStartOverDialog,
    session: PracticeSession?
) {
    // The preferences write runs off the main thread, and the caller suspends until it finishes,
    // so navigation happens only after the session is stored.
    withContext(Dispatchers.IO) {
        val preferences = PreferencesProvider.sharedPreferences("pq-mng-v1")
        preferences.edit {
            // A null session makes putString remove the key, so a start with no saved session
            // clears the key.
            putString("lps", session?.serialize())
        }
    }
    // Only navigate if the scope was not cancelled while saving the session
    if (isActive) {
        PracticeResumeOrStartOverDialog.openPrepareScreen(dialog)
        // The dialog is dismissed with state loss allowed, because navigation may already have
        // moved past it.
        dialog.dismissAllowingStateLoss()
    }
}
