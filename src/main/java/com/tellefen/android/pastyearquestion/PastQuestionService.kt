package com.tellefen.android.pastyearquestion

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import com.tellefen.android.pastyearquestion.impl.QuestionRepository
import com.tellefen.android.pastyearquestion.worker.SubmitLastTestWorker
import com.tellefen.android.pastyearquestion.worker.SyncLastPracticeSessionWorker
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkChecker
import app.request.BatchQuestionsRequest
import app.request.CheckAnswerRequestInput
import app.request.QuizAttemptStatusRequest
import app.request.Report
import app.request.RetakeTestRequest
import app.request.SubmitQuizRequest
import com.tellefen.android.pastyearquestion.models.UpcomingQuiz
import java.util.Date
import userdata.TestKey
import responses.ApiResponse
import responses.LazyApiService
import retrofit2.HttpException

class PastQuestionService(serviceClass: Class<PastQuestionApi>, baseUrl: String) : LazyApiService<PastQuestionApi>(serviceClass, baseUrl) {

    /** The Retrofit service, rebuilt whenever the shared HTTP client changes. */
    val api: PastQuestionApi get() = getService()

    companion object {
        val instance = PastQuestionService(PastQuestionApi::class.java, "https://past-question.api.example/v1/")

        /**
         * Runs once per process, when the companion is first touched, after instance is built. It
         * uses plain enqueue, so each process start adds another sync request rather than
         * replacing one.
         */
        init {
            WorkManager.getInstance(ApiClient.context)
                .enqueue(
                    OneTimeWorkRequestBuilder<SyncLastPracticeSessionWorker>()
                        .setConstraints(buildConstraints())
                        .build()
                )
        }

        val repository = QuestionRepository

        /** The shared instance's Retrofit service, for callers that name it on the class. */
        val api: PastQuestionApi get() = instance.api

        /**
         * Both workers wait until any network connection is available before they run.
         */
        private fun buildConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }

        /**
         * KEEP drops this request while work named pyq-submit-last-test is still pending or
         * running, so repeated calls never queue a second submit.
         */
        fun enqueueSubmitLastTest() {
            WorkManager.getInstance(ApiClient.context)
                .enqueueUniqueWork(
                    "pyq-submit-last-test",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequestBuilder<SubmitLastTestWorker>()
                        .setConstraints(buildConstraints())
                        .build()
                )
        }

        /** The state of the pyq-submit-last-test work, for screens that wait on the last test's submission. */
        fun workInfos() = WorkManager.getInstance(ApiClient.context).getWorkInfosForUniqueWorkLiveData("pyq-submit-last-test")

        // Runs the request on the IO dispatcher and turns any failure but cancellation into a ServiceException.
        private suspend inline fun <T> safeCall(crossinline block: suspend () -> T): T {
            // Every failure from block but cancellation, HTTP or not, reaches the caller only as the
            // ServiceException from toServiceException.
            return try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                throw toServiceException(e)
            }
        }

        private fun toServiceException(e: Throwable): ServiceException {
            val exception = if (e is HttpException) {
                runCatching {
                    // The error body can be read only once. A missing body or one that fails to
                    // parse as ApiResponse falls back to the generic unknown error.
                    val apiResponse: ApiResponse? = e.response()?.errorBody()?.string()?.let {
                        ApiClient.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type)
                    }
                    apiResponse?.toException() ?: ServiceException.UnknownErrorFactory.createUnknownError()
                }.getOrElse {
                    ServiceException.UnknownErrorFactory.createUnknownError()
                }
            } else {
                // Non-HTTP failures get the connection flag only when the device is offline at the
                // time of mapping. The original throwable is kept as the cause.
                ServiceException.UnknownErrorFactory.createUnknownError().apply {
                    if (!NetworkChecker.isConnected()) {
                        setConnectionError()
                    }
                    setCause(e)
                }
            }
            // Debug builds only print the cause. Release builds log every mapped failure, not just
            // HTTP ones, and send an http_error event with the code and the message, using an
            // empty string when the message is null.
            if (ApiClient.isDebug()) {
                exception.cause?.printStackTrace()
            } else {
                ApiClient.ErrorLogger.log(exception)
                AnalyticsProvider.get().logEvent(
                    "http_error", bundleOf(
                        "code" to exception.code,
                        "message" to (exception.message ?: "")
                    )
                )
            }
            return exception
        }

        // Throws the server's error unless the status code is 0.
        private fun <T : ApiResponse> T.checkStatus(): T {
            // Only status 0 counts as success. Any other value throws the response's own
            // exception, so data and results are read only from successful responses.
            if (statusCode != 0) {
                throw toException()
            }
            return this
        }
    }

    internal object AnswerSaver {
        suspend fun saveSessionAnswers(test: PastYearQuestionTest) {
            // The test is submitted with the force flag set, whatever the sync setting.
            BookmarkQuestionSafeCalls.saveTest(test, forceRemote = true)
        }
    }

    internal object AnswerSubmitter {
        suspend fun saveNote(questionId: String, text: String) {
            safeCall {
                instance.service.saveQuestionNote(mapOf("questionId" to questionId, "text" to text))
            }.checkStatus()
        }

        suspend fun deleteNote(questionId: String) {
            safeCall {
                instance.service.deleteQuestionNote(mapOf("questionId" to questionId))
            }.checkStatus()
        }

        suspend fun getNote(questionId: String) =
            safeCall {
                instance.service.getQuestionNote(questionId)
            }.checkStatus().data

        suspend fun getNoteQuestions(chapterId: String) =
            safeCall {
                instance.service.getNoteQuestions(chapterId)
            }.checkStatus().results ?: listOf()
    }

    internal object QuestionFetcher {
        suspend fun getAttemptStatus(quizIds: ArrayList<Long>): Map<String, Date>? =
            safeCall {
                instance.service.postAttemptStatus(QuizAttemptStatusRequest(quizIds.map { it.toString() }))
            }.checkStatus().data


        suspend fun liveQuizzes(
            type: String,
            country: String,
            examGroup: String?,
            exam: String
        ) =
            safeCall {
                instance.service.getQuizzesByStatus(
                    type, "live",
                    country,
                    examGroup ?: "",
                    exam
                )
            }.checkStatus().results ?: listOf()

        suspend fun quizById(id: String) =
            safeCall {
                instance.service.getQuizById(id)
            }.checkStatus().data

        suspend fun userQuizById(id: String) =
            safeCall {
                instance.service.getUserQuizById(id)
            }.checkStatus().data

        suspend fun upcomingQuizzes(
            type: String,
            country: String,
            examGroup: String?,
            exam: String?
        ): List<UpcomingQuiz>? =
            safeCall {
                instance.service.getQuizzesByStatus(
                    type, "upcoming",
                    country,
                    examGroup ?: "",
                    exam ?: ""
                )
            }.checkStatus().results ?: listOf()

        suspend fun submitQuiz(quizRequest: SubmitQuizRequest) {
            safeCall {
                instance.service.createUserQuiz(quizRequest)
            }.checkStatus()
        }
    }


    /**
     * Members always call through the companion's instance.service, not through the receiver.
     */
    suspend fun addBookmarkChapter(questionId: String) {
        safeCall {
            instance.service.addBookmarkChapter(mapOf("question_id" to questionId))
        }.checkStatus()
    }

    suspend fun deleteBookmarkChapter(questionId: String) {
        safeCall {
            instance.service.deleteBookmarkChapter(mapOf("question_id" to questionId))
        }.checkStatus()
    }

    suspend fun requestAnswerCheck(input: CheckAnswerRequestInput) =
        safeCall {
            instance.service.checkAnswer(input)
        }.checkStatus().data

    suspend fun submitReport(report: Report) {
        safeCall {
            instance.service.submitReport(report)
        }.checkStatus()
    }

    suspend fun fetchBookmarkChapter(chapterId: String) =
        safeCall {
            instance.service.fetchBookmarkChapter(chapterId)
        }.checkStatus().results ?: listOf()

    suspend fun fetchBookmarkQuestions(groupId: String) =
        safeCall {
            instance.service.fetchBookmarkQuestion(groupId)
        }.checkStatus().results
            ?: listOf()   // Return empty list if results are null

    suspend fun getQuestionMeta(
        metaId: String,
        topicWise: Boolean,
        chapterWise: Boolean,
        userStats: Boolean
    ) = safeCall { instance.service.getQuestionMeta(metaId, topicWise, chapterWise, userStats) }.checkStatus().results ?: listOf()

    suspend fun getQuestion(id: String) =
        safeCall {
            instance.service.getQuestion(id)
        }.checkStatus().data

    suspend fun fetchQuestionsByIds(questionIds: List<String>, includeSolutions: Boolean) =
        safeCall {
            instance.service.getQuestionBatch(BatchQuestionsRequest(questionIds), includeSolutions)
        }.checkStatus().results
            ?: listOf()

    suspend fun getUserLimit(): TestKey {
        val response = safeCall {
            instance.service.getUserLimit()
        }.checkStatus().data!!
        return response
    }

    suspend fun getPracticeStatistics(ids: MutableList<String>) =
        safeCall {
            instance.service.getPracticeStatistics(ids)
        }.checkStatus().data

    suspend fun requestRetake(userAnswerSheetId: String, userId: String) =
        safeCall {
            instance.service.requestRetake(userAnswerSheetId, RetakeTestRequest(userId))
        }.checkStatus().data

    suspend fun getReportTypes() =
        safeCall {
            return@safeCall instance.service.getReportTypes()
        }.checkStatus().results ?: listOf()

    /**
     * There is no checkStatus call, so a non-zero status is returned to the caller instead of
     * thrown.
     */
    suspend fun getServerTime() =
        safeCall {
            return@safeCall instance.service.getServerTime()
        }


    /*
     * The calls under the names the decompiled continuations beside this file give them (their
     * debug metadata names EGPastQuestion's methods); each is the call above that sends the same
     * request.
     */

    /** Bookmarks question [questionId] in its chapter (`POST user/bookmark/chapter`). */
    suspend fun addChapterBookmarkQuestion(questionId: String) = addBookmarkChapter(questionId)

    /** Removes question [questionId] from its chapter's bookmarks. */
    suspend fun removeChapterBookmarkQuestion(questionId: String) = deleteBookmarkChapter(questionId)

    /** The server's check of an answer. */
    suspend fun checkAnswer(input: CheckAnswerRequestInput) = requestAnswerCheck(input)

    /** The user's test quota (`POST user/limit`). */
    suspend fun checkUserLimit(): TestKey = getUserLimit()

    /** The questions bookmarked in chapter [id], fetched whole (`GET user/bookmark/chapter/{id}/fetch`). */
    suspend fun fetchChapterBookmarkQuestions(id: String) = fetchBookmarkChapter(id)

    /** The bookmarked questions of chapter [id] (`GET user/bookmark/chapter?id=`). */
    suspend fun listChapterBookmarkQuestions(id: String) =
        safeCall {
            instance.service.getBookmarkChapter(id)
        }.checkStatus().results ?: listOf()

    /** The questions [batch] names, with the user's statistics when [userStats]. */
    suspend fun getBatchQuestions(batch: List<String>, userStats: Boolean) = fetchQuestionsByIds(batch, userStats)

    /** The questions of chapter, topic or paper [id] (`GET question/meta/{id}`). */
    suspend fun getMetaQuestions(id: String, outOfSyllabus: Boolean, fillOutOfSyllabus: Boolean, userStats: Boolean) =
        getQuestionMeta(id, outOfSyllabus, fillOutOfSyllabus, userStats)

    /** One question by its permalink id (`GET question/{id}`). */
    suspend fun getQuestionByIdOfPermalink(id: String) = getQuestion(id)

    /** The practice statistics of topics [ids]. */
    suspend fun loadPYQStatistics(ids: List<String>) = getPracticeStatistics(ids.toMutableList())

    /** Reports an error in a question. */
    suspend fun report(report: Report) = submitReport(report)

    /** The kinds of error a question can be reported for. */
    suspend fun reportTypes() = getReportTypes()

    /** The quiz calls (EGPastQuestion.Quiz). */
    object Quiz {
        /** Upcoming quizzes of [type] for the exam. */
        suspend fun getUpcomingQuizzes(type: String, country: String, examGroup: String, exam: String) =
            QuestionFetcher.upcomingQuizzes(type, country, examGroup, exam)

        /** Live quizzes of [type] for the exam. */
        suspend fun getLiveQuizzes(type: String, country: String, examGroup: String, exam: String) =
            QuestionFetcher.liveQuizzes(type, country, examGroup, exam)

        /** When the user attempted each of quizzes [ids]. */
        suspend fun getAttemptStatus(ids: List<String>): Map<String, Date>? =
            safeCall {
                instance.service.postAttemptStatus(QuizAttemptStatusRequest(ids))
            }.checkStatus().data

        /** Submits a quiz attempt. */
        suspend fun submitQuiz(body: SubmitQuizRequest) = QuestionFetcher.submitQuiz(body)
    }

    /** The notes on questions (EGPastQuestion.QuestionNote). */
    object QuestionNote {
        /** Saves [text] as the user's note on question [id]. */
        suspend fun createOrUpdate(id: String, text: String) = AnswerSubmitter.saveNote(id, text)

        /** Deletes the user's note on question [id]. */
        suspend fun delete(id: String) = AnswerSubmitter.deleteNote(id)

        /** The user's note on question [id]. */
        suspend fun get(id: String) = AnswerSubmitter.getNote(id)

        /** The questions of chapter [id] that carry a note. */
        suspend fun getMetaNoteQuestions(id: String) = AnswerSubmitter.getNoteQuestions(id)
    }

    /** The Retrofit service the quiz calls go to (the same past-question service). */
    fun quizApi(): PastQuestionApi = api
}
