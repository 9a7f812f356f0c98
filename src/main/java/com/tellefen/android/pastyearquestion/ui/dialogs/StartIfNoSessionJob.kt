/*
 * Saves a new PracticeSession for the dialog's targetId as a serialized string in preferences,
 * doing the write on the IO dispatcher, and then opens the prepare screen and dismisses the
 * dialog.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import preferences.PreferencesProvider
import app.theme.serialize

suspend fun PracticeResumeOrStartOverDialog.startIfNoSession() = coroutineScope {
    withContext(Dispatchers.IO) {
        val newSession = PracticeSession(targetId).serialize()
        PreferencesProvider.getPreferences("pq-mng-v1").edit().apply {
            putString("lps", newSession)
            apply()
        }
    }
    // Checked after the write, so a cancelled caller does not navigate, even though the session
    // may already have been saved.
    if (isActive) {
        PracticeResumeOrStartOverDialog.openPrepareScreen(this@startIfNoSession)
        dismissAllowingStateLoss()
    }

}
