/*
 * Re-submits the last practice session, which is stored as JSON under "lps" in the shared
 * "pq-mng-v1" preferences, as a WorkManager coroutine job.
 */
package com.tellefen.android.pastyearquestion.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl
import api.ApiClient
import startup.AppInitializer
import preferences.PreferencesProvider
import store.PracticeSessionTypeToken

class SyncLastPracticeSessionWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {
        private const val CONST_PREFS = "pq-mng-v1"
        private const val CONST_RETRY = 4
    }

    /**
     * Succeeds when nothing is stored, and the stored entry is not removed after a successful
     * submit.
     */
    override suspend fun doWork(): Result {
        AppInitializer.initialize(applicationContext)
        // Each try re-reads and re-submits. A ServiceException is swallowed and the next try
        // starts at once with no pause, and after four failed tries the work fails.
        for (i in 0 until CONST_RETRY) {
            try {
                val ls = PreferencesProvider.get(CONST_PREFS).let { preferences ->
                    preferences.getString("lps", null)?.let {
                        ApiClient.gson.fromJson<PracticeSession>(it, PracticeSessionTypeToken().type)
                    }
                }
                ls?.let { PracticeSessionImpl.submit(it) }
                return Result.success()
            } catch (ex: ServiceException) {
                //retry if an exception occurs
            }
        }
        return Result.failure()
    }
}
