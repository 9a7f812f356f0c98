/*
 * Holds the start-over step of PracticeResumeOrStartOverDialog. The submit call and the preference
 * write run on the IO dispatcher inside runCatching. Success or failure is then handled back on
 * the calling scope's context.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.widget.Toast
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import preferences.PreferencesProvider
import app.theme.serialize

/**
 * Resets the session to an empty PracticeState, submits it and then saves it locally under "lps". The UI
 * is touched only while the dialog is still added.
 */
internal suspend fun CoroutineScope.startOverCoroutine(
    session: PracticeSession,
    dialog: PracticeResumeOrStartOverDialog,
) {
    // runCatching also catches CancellationException, so a cancelled scope ends up in onFailure,
    // where the isActive check suppresses the toast.
    kotlin.runCatching {
        withContext(context = Dispatchers.IO) {
            // Keeps every field of the session and replaces only its state with a fresh
            // PracticeState.
            val copy = session.copy(state = PracticeSession.PracticeState())
            PracticeSessionImpl.submit(copy)
            // If the scope is cancelled while submit runs, the local copy is not written even
            // though submit returned.
            if (isActive) {
                // Persist the reset session locally
                val editor = PreferencesProvider.getPreferences("pq-mng-v1").edit()
                // Stored in the "pq-mng-v1" preferences; apply queues the write to disk without
                // blocking.
                editor.putString("lps", session.copy(state = PracticeSession.PracticeState()).serialize())
                editor.apply()
            }
        }
    }
        .onFailure {
            if (dialog.isAdded && isActive) {
                Toast.makeText(
                    dialog.requireContext(),
                    it.localizedMessage ?: dialog.getString(R.string.repo_offline_error),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
        .onSuccess {
            if (dialog.isAdded && isActive) {
                // The prepare screen is opened while the dialog is still added, and only then is
                // the dialog closed.
                PracticeResumeOrStartOverDialog.openPrepareScreen(dialog)
                dialog.dismissAllowingStateLoss()
            }

        }
}
