/*
 * Uploads the last past-year-question test session saved in shared preferences, as a WorkManager
 * coroutine job. doWork reads the session with readSession and builds a PastYearQuestionTest from
 * it and QuestionRepository.groups. It saves that test, then shows a notification that links to
 * the saved test's analysis. Finally it clears the stored session and the groups. ServiceException
 * failures are logged and retried up to CONST_ATTEMPT times with a half-second pause each, after
 * which the work fails.
 */
package com.tellefen.android.pastyearquestion.worker

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.notification.EGMessagingService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import api.ApiClient
import extensions.toReadOnlyList
import kotlinx.coroutines.delay
import startup.AppInitializer
import preferences.PreferencesProvider
import repository.QuestionRepository
import store.SessionTypeToken

class SubmitLastTestWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {
        /**
         * Preference file that holds the serialized session under the key "ls"; the
         * practice-session worker reads the same file.
         */
        private const val CONST_PREFS = "pq-mng-v1"
        /**
         * Four failed tries mean four 500 ms pauses, about two seconds of waiting, before
         * Result.failure.
         */
        private const val CONST_ATTEMPT = 4
    }

    override suspend fun doWork(): Result {
        //nothing to do when the saved session is not a test
        val test = readSession()
        // A null session does not return here, because null == false is false; it falls through to
        // the null check inside the loop.
        if (test?.isTest == false) return Result.success()

        AppInitializer.initialize(applicationContext)
        for (x in 0 until CONST_ATTEMPT) {
            try {
                // The session is re-read on every attempt, so a missing one ends the work as a
                // success with nothing to submit.
                val t = readSession() ?: return Result.success()
                // A test is saved only when groups are loaded and time was spent; otherwise the
                // session is still cleared below.
                if (QuestionRepository.groups.isNotEmpty() && t.timeSpent > 0) {
                    BookmarkQuestionSafeCalls.saveTest(
                        PastYearQuestionTest.create(QuestionRepository.groups, t),
                        false
                    ).also { saved ->
                        EGMessagingService.Message(
                            id = "14072",
                            serviceId = saved.testId,
                            title = "Test Analysis",
                            body = "Your last ${if (t.isStrict) "strict mode " else " "}test analysis is available now.",
                            link = "tellefen://past-questions/tests-history/${saved.testId}",
                            actions = ApiClient.gson.toJson(listOf(
                                EGMessagingService.Message.Action(
                                    title = "View Analysis",
                                    link = "tellefen://past-questions/tests-history/${saved.testId}",
                                ),
                                EGMessagingService.Message.Action(
                                    title = "Go to Tests History",
                                    link = "tellefen://past-questions/tests-history",
                                )
                            ).toReadOnlyList())
                        ).also {
                            // The notification is built only after saveTest returns, so its
                            // serviceId and both links can carry the saved testId.
                            EGMessagingService.Message.show(it, applicationContext)
                        }
                    }
                }
                //clear the session
                PreferencesProvider.get(CONST_PREFS)
                    .edit { putString("ls", null) }
                // Clearing comes only after saving succeeds or is skipped, so a ServiceException
                // leaves the session stored for the next attempt.
                QuestionRepository.groups = listOf()
                return Result.success()
            } catch (ex: ServiceException) {
                ApiClient.ErrorLogger.log(ex)
                // Only ServiceException is caught and retried; any other exception leaves doWork.
                delay(500)
            }
        }
        return Result.failure()
    }

    /**
     * Returns null when nothing is stored under "ls"; otherwise it deserializes the JSON with Gson
     * using the SessionTypeToken type.
     */
    private fun readSession(): PastYearQuestionSession? {
        return PreferencesProvider.get(CONST_PREFS).let {
            it.getString("ls", null)?.let { s ->
                ApiClient.gson.fromJson<PastYearQuestionSession>(s, SessionTypeToken().type)
            }
        }
    }
}
