/*
 * Background job that initializes the app, loads a stored test session and, when one exists, saves
 * it through the tests service before reporting success.
 */
package com.tellefen.android.tests.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import startup.AppInitializer
import testsapi.TestsService

class SyncTestSessionWorker(
    appContext: Context, params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Initialization runs before anything else so that session loading and saving work even
        // when the worker starts without the app's UI.
        AppInitializer.initialize(applicationContext)
        val session = TestViewModel.loadSession()
        // A null session is skipped and still ends in success, so the job is not retried when
        // there is nothing to sync.
        session?.let { TestsService.instance.save(it) }
        return Result.success()
    }
}
