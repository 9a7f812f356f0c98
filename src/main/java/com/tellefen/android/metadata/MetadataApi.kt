package com.tellefen.android.metadata

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkChecker
import responses.ApiResponse
import responses.DataResponse
import responses.LazyApiService
import responses.ListResponse
import retrofit2.HttpException

object MetadataApi : LazyApiService<MetadataService>(
    serviceClass = MetadataService::class.java,
    baseUrl = "https://metadata.api.example/v1/"
) {

    suspend fun getBookSubject(subjectId: String): BookSubject? {
        return requestData { service.getSubjectById(subjectId) }
    }

    suspend fun getBookSubjects(
        parentId: String,
        query: String,
        pageToken: String?, pageSize: String
    ): List<BookSubject> {
        return requestList {
            service.getSubjects(parentId = parentId, query = query, pageToken = pageToken, pageSize = pageSize)
        }
    }

    suspend fun getSections(
        paperId: String,
        query: String,
        language: String?,
        pageToken: String?, pageSize: String
    ): List<Section> {
        return requestList {
            service.getSections(
                paperId = paperId, query = query, language = language,
                minMarks = null, maxMarks = null,
                pageToken = pageToken, pageSize = pageSize
            )
        }
    }

    suspend fun getQuestionBuckets(questionType: String, sectionId: String): List<QuestionBucket> {
        return requestList {
            service.getQuestionBuckets(questionType = questionType, sectionId = sectionId)
        }
    }

    suspend fun getPaper(paperId: String): Paper? {
        return requestData {
            service.getBook(paperId = paperId)
        }
    }

    suspend fun getBookChapters(year: String, subjectId: String): List<Chapter> {
        return requestList {
            service.getBookChapters(year, subjectId)
        }
    }

    suspend fun getBookSections(
        bookId: String, chapterId: String,
        query: String, questionType: String
    ): List<Section> {
        return requestList {
            service.getBooks(bookId, chapterId, query, questionType)
        }
    }

    suspend fun getChapters(
        classType: String?,
        query: String?,
        chapterType: String,
        category: String,
        organizedBy: String? = null,
        status: String = "pq"
    ): List<Chapter> {
        return requestList {
            service.getChapters(classType, query, chapterType, category, organizedBy, status)
        }
    }

    suspend fun getExamGroups(prefix: String, chapterId: String): List<Chapter> {
        return requestList {
            service.getExams(query = prefix, parentId = chapterId)
        }
    }

    suspend fun getExams(pageToken: String, prefix: String, chapterId: String): List<Chapter> {
        return requestList {
            service.getExamGroups(pageToken = pageToken, query = prefix, parentId = chapterId)
        }
    }

    suspend fun getExamById(chapterId: String, language: String, type: String): Chapter? {
        return requestData {
            service.getExamById(type = type, chapterId = chapterId, language = language)
        }
    }

    suspend fun getChapterGroups(
        bookId: String,
        chapterName: String
    ): List<Chapter> {
        return requestList {
            service.getChapterGroups(bookId, chapterName)
        }
    }

    suspend fun getTopics(classId: String, chapterId: String): List<Topic> {
        return requestList {
            service.getChapterTopics(classId, chapterId)
        }
    }

    suspend fun getExams(
        classId: String, bookId: String,
        chapterId: String, language: String,
        prefix: String
    ): List<Chapter> {
        return requestList {
            service.getChapterGroups(classId, bookId, chapterId, language, prefix = prefix)
        }
    }

    suspend fun getAllExams(language: String, prefix: String): List<Chapter> {
        return requestList {
            service.getChapterGroupById(language, prefix)
        }
    }

    // Runs the request on the IO dispatcher and unwraps a single-object response; a non-zero code is thrown as an exception.
    private suspend inline fun <reified T> requestData(
        crossinline request: suspend () -> DataResponse<T>
    ): T? {
        val response = try {
            withContext(Dispatchers.IO) { request() }
        } catch (e: Throwable) {
            // Every failure, HTTP or not, leaves this function as a ServiceException built by
            // toServiceException.
            throw toServiceException<T>(e)
        }
        // Code 0 is the only success value; any other code throws even when the HTTP call itself
        // succeeded.
        if (response.code != 0) {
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
        } catch (e: Throwable) {
            throw toServiceException<T>(e)
        }
        if (response.code != 0) {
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
                val errorResponse: ApiResponse<T>? = errorBody?.let {
                    // The anonymous TypeToken subclass records the full ApiResponse<T> type for
                    // Gson; this only works because T is reified in these inline functions.
                    ApiClient.gson.fromJson(it, object : TypeToken<ApiResponse<T>>() {}.type)
                }
                errorResponse?.toException() ?: ServiceException.unknown()
            }.getOrElse { ServiceException.unknown() }
        } else {
            exception = ServiceException.unknown()
            // Only non-HTTP failures are checked for connectivity, since an HTTP error means the
            // server was reached.
            if (!NetworkChecker.isConnected()) {
                exception.markOffline()
            }
            // Only this branch attaches the original throwable, so the debug stack trace below
            // prints nothing for HTTP errors.
            exception.attachCause(e)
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
        suspend fun getBooks(
            classId: String,
            mediums: String
        ): List<Chapter> {
            return requestList {
                service.getBookChapters(classId, mediums)
            }
        }

        suspend fun getChapterGroups(chapterId: String, prefix: String): List<Chapter> {
            return requestList {
                service.getChapterGroupById(chapterId, prefix)
            }
        }

        suspend fun getChapters(bookId: String, prefix: String): List<Chapter> {
            return requestList {
                service.getBookSection(bookId, prefix)
            }
        }

        suspend fun getSections(
            sectionId: String,
            paperId: String,
            prefix: String,
            language: String
        ): List<Section> {
            return requestList {
                service.getBooks(sectionId, paperId, prefix, language)
            }
        }
    }
}
