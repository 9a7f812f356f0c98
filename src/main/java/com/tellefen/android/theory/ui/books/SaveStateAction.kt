/*
 * Persists the practice session under "lps" in the "book-mng-v1" preferences and can schedule a
 * sync worker that needs network. Saves are serialized through saveJob: each call waits for the
 * previous job, then stores its own. A write happens only when nothing is stored, the session is
 * newer, or its state serializes differently.
 */
package com.tellefen.android.theory.ui.books

import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import api.ApiClient
import com.tellefen.android.core.extensions.sha1Hex
import com.tellefen.android.theory.models.BookPracticeSession
import com.tellefen.android.theory.worker.SyncBookPracticeSessionWorker
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import json.toJson
import preferences.PreferencesProvider.getPreferences

/**
 * onFinish is called once the save job has finished its checks, whether or not anything was
 * written.
 */
fun BookChapterQuestionsListFragment.QuestionsViewModel.saveState(startWorker: Boolean, onFinish: () -> Unit = {}) {
    viewModelScope.launch {
        // Let a save that is still running finish before starting the next one
        saveJob?.join()
        // The new job is a child of the outer coroutine, and saveJob points to it so that the next
        // call can wait on it.
        saveJob = launch {
            // Seeds lastPracticeSession from the stored copy on first use; null when none is
            // stored.
            if (lastPracticeSession == null) {
                val json = getPreferences("book-mng-v1").getString("lps", null)
                val loaded = if (json != null) {
                    // The anonymous TypeToken subclass gives Gson the BookPracticeSession type to
                    // deserialize into.
                    ApiClient.gson.fromJson<BookPracticeSession>(json, object : TypeToken<BookPracticeSession>() {}.type)
                } else {
                    null
                }
                lastPracticeSession = loaded
            }
            // The stored copy is read again on every save, so the comparison always uses what was
            // written last. For example, a stored lastAttempted of 1000 ms and a session at 2000
            // ms cause a write.
            val json = getPreferences("book-mng-v1").getString("lps", null)
            val saved = if (json != null) {
                ApiClient.gson.fromJson<BookPracticeSession>(json, object : TypeToken<BookPracticeSession>() {}.type)
            } else {
                null
            }
            // Writes when nothing is stored, the session was attempted later, or the state's JSON
            // hash differs. An equal time with the same state skips the write.
            if (saved == null ||
                session.lastAttempted.time > saved.lastAttempted.time ||
                saved.state.toJson().sha1Hex() != session.state.toJson().sha1Hex()) {
                val current = session
                val editor = getPreferences("book-mng-v1").edit()
                editor.putString("lps", current.toJson())
                editor.apply()
            }
            if (startWorker) {
                // REPLACE cancels any queued or running sync of the same name, so only the latest
                // request runs once the device is connected.
                WorkManager
                    .getInstance(ApiClient.context)
                    .enqueueUniqueWork(
                        "sync-book-question-practice-session",
                        ExistingWorkPolicy.REPLACE,
                        OneTimeWorkRequestBuilder<SyncBookPracticeSessionWorker>()
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                            )
                            .build()
                    )
            }
            // This is reached on every path, after the write and the enqueue.
            onFinish()
        }
    }
}
