package com.tellefen.android.metadata

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkChecker
import responses.ApiResponse
import responses.DataResponse
import responses.LazyApiService
import responses.ListResponse
import exam.content.Book
import exam.content.BookChapter
import exam.content.BookChapterGroup
import exam.content.BookSection
import exam.content.Chapter
import exam.content.ChapterGroup
import exam.content.ChapterTopic
import exam.content.Exam
import exam.content.ExamGroup
import exam.content.Paper
import exam.content.PyqEntry
import exam.content.QuestionBucket
import exam.content.Subject
import retrofit2.HttpException

object MetadataApi : LazyApiService<MetadataService>(
    serviceClass = MetadataService::class.java,
    baseUrl = "https://metadata.api.example/v1/"
) {

    /** Keys of the fragment result and arguments that hand a chosen book section on. */
    const val METADATA_RESULT = "metadata_result"
    const val METADATA_SUBJECT_ID = "subjectId"
    const val METADATA_CHAPTER_ID = "chapterId"
    const val METADATA_CHAPTER_NAME = "chapterName"
    const val METADATA_CONTENT_ID = "contentId"

    /** The service built over the shared HTTP client, as the fetch helpers of this package call it. */
    fun service(): MetadataService = getService()

    /** The exam groups of a country; examGroup is the caller's "from" tag. */
    suspend fun examGroups(country: String, examGroup: String): List<ExamGroup> {
        return requestList { service.getExamGroups(country, examGroup) }
    }

    /** The exams of a country's exam group. */
    suspend fun exams(country: String, examGroup: String?, data: String): List<Exam> {
        return requestList { service.getExams(country, examGroup, data) }
    }

    suspend fun exam(country: String, examGroup: String?, exam: String): Exam? {
        return requestData { service.getExamById(exam, country, examGroup) }
    }

    /** The subjects of an exam for one part of the app ([name] is its "from" tag). */
    suspend fun subjects(country: String, examGroup: String?, exam: String?, name: String): List<Subject> {
        return requestList { service.getSubjects(country, examGroup, exam, name) }
    }

    /** The subjects of the exam whose metaId is [id]. */
    suspend fun subjectsOf(id: String, from: String): List<Subject> {
        return requestList { service.getSubjectById(id, from) }
    }

    /** The chapter groups of a subject. */
    suspend fun chapterGroups(id: String, from: String): List<ChapterGroup> {
        return requestList { service.getChapterGroupById(id, from) }
    }

    /** The chapters of a subject or chapter group. */
    suspend fun chaptersOf(id: String, from: String): List<Chapter> {
        return requestList { service.getChapterById(id, from) }
    }

    suspend fun chapters(country: String, examGroup: String?, exam: String?, subject: String?, type: String): List<Chapter> {
        return requestList { service.getChapters(country, examGroup, exam, subject, null, type) }
    }

    suspend fun chaptersInGroup(
        country: String, examGroup: String?, exam: String?, subject: String?, chapterGroup: String?, from: String = "pq"
    ): List<Chapter> {
        return requestList { service.getChapters(country, examGroup, exam, subject, chapterGroup, from) }
    }

    suspend fun getChapter(id: String): Chapter? {
        return requestData { service.getChapterMeta(id) }
    }

    suspend fun chapter(id: String): Chapter? = getChapter(id)

    /** The topics of a chapter. */
    suspend fun chapterTopics(id: String, from: String): List<ChapterTopic> {
        return requestList { service.getChapterTopics(id, from) }
    }

    suspend fun topics(id: String, from: String): List<ChapterTopic> = chapterTopics(id, from)

    suspend fun getBuckets(id: String, from: String): List<QuestionBucket> {
        return requestList { service.getQuestionBuckets(id, from) }
    }

    /** Any catalogue entry (chapter, topic, subject, paper) with its PYQ statistics. */
    suspend fun pyqEntry(id: String): PyqEntry? {
        return requestData { service.getBook(id) }
    }

    suspend fun papers(country: String, examGroup: String, exam: String, from: String): List<Paper> {
        return requestList { service.getPapers(country, examGroup, exam, from) }
    }

    /** The section names of a paper. */
    suspend fun paperSections(
        country: String, examGroup: String, exam: String, paperId: String, from: String,
        subject: String = "", chapter: String = ""
    ): List<String> {
        return requestList { service.getSections(country, examGroup, exam, subject, chapter, paperId, from) }
    }

    // Runs the request on the IO dispatcher and unwraps a single-object response; a non-zero code is thrown as an exception.
    private suspend inline fun <reified T> requestData(
        crossinline request: suspend () -> DataResponse<T>
    ): T? {
        val response = try {
            withContext(Dispatchers.IO) { request() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every failure other than cancellation, HTTP or not, leaves this function as a
            // ServiceException built by toServiceException.
            throw toServiceException<T>(e)
        }
        // Code 0 is the only success value; any other code throws even when the HTTP call itself
        // succeeded.
        if (response.statusCode != 0) {
            throw response.toException()
        }
        // A successful response with no data returns null, so callers must handle null as well as
        // exceptions.
        return response.data
    }

    // Runs the request on the IO dispatcher and unwraps a list response; missing results become an empty list.
    private suspend inline fun <reified T> requestList(
        crossinline request: suspend () -> ListResponse<T>
    ): List<T> {
        val response = try {
            withContext(Dispatchers.IO) { request() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw toServiceException<T>(e)
        }
        if (response.statusCode != 0) {
            throw response.toException()
        }
        // Null results are mapped to an empty list, so callers cannot tell "no results field" from
        // "zero results".
        return response.results ?: emptyList()
    }

    // Maps a failed request to a ServiceException, parsing the HTTP error body when there is one,
    // and reports it outside of debug builds.
    private inline fun <reified T> toServiceException(e: Throwable): ServiceException {
        val exception: ServiceException
        if (e is HttpException) {
            // Any failure while reading or parsing the error body, including malformed JSON, falls
            // back to an unknown exception instead of escaping.
            exception = runCatching {
                // The body is read in full here; an empty or absent body leads to
                // ServiceException.unknown().
                val errorBody = e.response()?.errorBody()?.string()
                val errorResponse: ApiResponse? = errorBody?.let {
                    // The anonymous TypeToken subclass records the full ApiResponse<T> type for
                    // Gson; this only works because T is reified in these inline functions.
                    ApiClient.gson.fromJson(it, object : TypeToken<ApiResponse>() {}.type)
                }
                errorResponse?.toException() ?: ServiceException.unknown()
            }.getOrElse { ServiceException.unknown() }
        } else {
            exception = ServiceException.unknown()
            // Only non-HTTP failures are checked for connectivity, since an HTTP error means the
            // server was reached.
            if (!NetworkChecker.isConnected()) {
                exception.setConnectionError()
            }
            // Only this branch attaches the original throwable, so the debug stack trace below
            // prints nothing for HTTP errors.
            exception.setCause(e)
        }
        // Reporting and the analytics event happen only outside debug builds; debug builds only
        // print the cause.
        if (!ApiClient.isDebug()) {
            ApiClient.ErrorReporter.report(exception)
            val analytics: FirebaseAnalytics = AnalyticsProvider.get()
            analytics.logEvent(
                "http_error",
                bundleOf("code" to exception.code, "message" to (exception.message ?: ""))
            )
        } else {
            exception.cause?.printStackTrace()
        }
        return exception
    }

    /**
     * This nested object shares the enclosing object's service and private requestList helper, so
     * its calls get the same error handling.
     */
    object MetadataCalls {
        suspend fun examBooks(country: String, examGroup: String?, exam: String?, from: String): List<Book> {
            return requestList { service.getBooks(country, examGroup, exam, from) }
        }

        /** The chapter groups of a book. */
        suspend fun bookChapterGroups(id: String, from: String): List<BookChapterGroup> {
            return requestList { service.getBookChapterGroups(id, from) }
        }

        /** The chapters of a book or of one of its chapter groups. */
        suspend fun bookChapters(id: String, from: String): List<BookChapter> {
            return requestList { service.getBookChapters(id, from) }
        }

        /** The sections of a book chapter. */
        suspend fun bookSections(id: String, from: String): List<BookSection> {
            return requestList { service.getBookSection(id, from) }
        }
    }
}
