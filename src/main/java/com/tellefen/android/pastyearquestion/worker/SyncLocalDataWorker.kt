package com.tellefen.android.pastyearquestion.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.impl.PastYearQuestionRepository
import com.tellefen.android.pastyearquestion.impl.PracticeSessionRemoteSync
import startup.AppInitializer

/**
 * Moves the locally stored tests and bookmark groups the user picked on the sync screen
 * (SyncFragment.SyncScheduler: input keys `_select_tests` and `_select_bg`) to the account.
 * Tests go up only while the server's saved-test quota (`user/limit`) has room; each item is
 * removed from the local database once the server holds it, so a retry resumes where it stopped.
 */
class SyncLocalDataWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        AppInitializer.initialize(applicationContext)
        val db = PastYearQuestionDatabase.getInstance()
        return try {
            val quota = PastQuestionService.instance.getUserLimit()
            var left = quota.limit.count - quota.used.count
            for (testId in inputData.getStringArray("_select_tests").orEmpty()) {
                if (left <= 0) break
                val test = db.chapterPracticeDao.findById(testId) ?: continue
                BookmarkQuestionSafeCalls.saveTest(test, true)
                db.chapterPracticeDao.deleteByKey(testId)
                left--
            }
            val groupIds = inputData.getStringArray("_select_bg").orEmpty().toSet()
            val questions = db.bookmarkDao.getAll()
            for (group in db.testDao.getAll().filter { it.groupId in groupIds }) {
                PastYearQuestionRepository.savePaper(group, true)
                questions.filter { it.groupId == group.groupId }
                    .forEach { PracticeSessionRemoteSync.syncSession(it, true) }
                db.testDao.deleteByKey(group.groupId)
            }
            Result.success()
        } catch (e: ServiceException) {
            Result.retry()
        }
    }
}
