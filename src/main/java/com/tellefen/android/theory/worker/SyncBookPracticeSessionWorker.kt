/*
 * Submits a saved book practice session in the background. It reads the "lps" JSON from the
 * "book-mng-v1" preferences, parses it into a BookPracticeSession and passes it to EGBooks. It
 * fails only after four ServiceExceptions in a row.
 */
package com.tellefen.android.theory.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tellefen.android.core.ServiceException
import com.tellefen.android.theory.EGBooks
import com.tellefen.android.theory.models.BookPracticeSession
import com.google.gson.reflect.TypeToken
import api.ApiClient
import preferences.PreferencesProvider
import startup.AppInitializer

class SyncBookPracticeSessionWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // This runs before the loop so preferences and the API client are ready when first read.
        AppInitializer.ensureInitialized(applicationContext)

        // Up to four attempts; a service error moves on to the next attempt
        for (cnt in 0..3) {
            try {
                val preferences =
                    PreferencesProvider.instance("book-mng-v1")

                val lps = preferences.getString("lps", null)

                // A missing "lps" value leaves session null, which skips the submit but still
                // reports success.
                val session = lps?.let {
                    ApiClient.instance.fromJson(it, object : TypeToken<BookPracticeSession>() {}.type) as BookPracticeSession?
                }

                if (session != null) {
                    EGBooks.instance.submitSession(session)
                }
                return Result.success()
            } catch (e: ServiceException) {
            }
        }
        return Result.failure()
    }

}
