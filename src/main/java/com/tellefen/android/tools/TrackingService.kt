/*
 * Fetches chapters, chapter topics, subject progress and stages from a tracking HTTP API, and
 * turns every failure into a ServiceException. Each fetcher runs its call on the IO dispatcher. On
 * an HttpException it parses the error body into the response type the call expects and converts
 * that; for any other throwable it builds an unknown error. It logs the resulting exception and
 * then rethrows it. A reply that arrives but carries a nonzero statusCode is also thrown. The
 * companion object holds a shared instance and a stages StateFlow, which a retry loop fills once
 * when the companion is first initialised.
 */
package com.tellefen.android.tools

import analytics.AnalyticsProvider
import android.graphics.Color
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import colors.ColorConverter
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import models.Chapter
import models.ChapterRevision
import models.ChapterTopic
import models.Stage
import models.SubjectProgress
import network.NetworkChecker
import params.AnalyticsParams
import responses.DataResponse
import responses.EmptyResponse
import responses.LazyApiService
import responses.ListResponse
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Passes the API interface class and base URL up to LazyApiService, and every fetcher reaches the
 * endpoints through the inherited getService().
 */
class TrackingService(
    serviceClass: Class<TrackingApi>,
    baseUrl: String
) : LazyApiService<TrackingService.TrackingApi>(
    serviceClass = serviceClass,
    baseUrl = baseUrl
) {
    /**
     * Endpoint paths are relative to the base URL given to the service, so with the shared
     * instance "stages" resolves under its v1/tracking/ path.
     */
    interface TrackingApi {
        /**
         * Submit chapter revision
         */
        @POST("chapter/revision")
        suspend fun postChapterRevision(@Body data: ChapterRevision): EmptyResponse

        /**
         * Submit chapter topic
         */
        @POST("chapterTopic")
        suspend fun submitChapterTopic(@Body data: ChapterTopic): DataResponse<ChapterTopic>

        /**
         * Fetch chapter data
         */
        @GET("chapter/{sid}/{id}")
        suspend fun fetchSubjectChapter(
            @Path("sid") sid: String,
            @Path("id") id: String
        ): DataResponse<Chapter>

        /**
         * Fetch topics of chapter
         */
        @GET("chapterTopics/{id}")
        suspend fun fetchChapterTopicsRemote(
            @Path("id") id: String
        ): ListResponse<ChapterTopic>

        /**
         * Fetch stages
         */
        @GET("stages")
        suspend fun fetchStagesRemote(): ListResponse<Stage>

        /**
         * Fetch subject
         */
        @GET("subjects/{id}")
        suspend fun fetchSubject(
            @Path("id") sid: String
        ): ListResponse<SubjectProgress>

        /**
         * Fetch chapters
         */
        @GET("chapters/{id}")
        suspend fun fetchChapterById(
            @Path("id") id: String
        ): ListResponse<Chapter>
    }

    /**
     * Returns the chapter's data field, which may be null even when statusCode is zero. It throws
     * a ServiceException for transport, HTTP or API-level failures.
     */
    suspend fun fetchChapter(sid: String, id: String): Chapter? {
        val response = try {
            withContext(Dispatchers.IO) {
                getService().fetchSubjectChapter(sid, id)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown untouched, so a cancelled caller is not turned into a
            // logged service error.
            if (e is CancellationException) throw e
            val exception = if (e is HttpException) {
                // The error body is parsed as DataResponse<Chapter>, the same shape as a success
                // reply, so the server's own error fields become the exception.
                runCatching {
                    e.response()?.errorBody()?.string()?.let { responseJson ->
                        val responseData = ApiClient.gson.fromJson<DataResponse<Chapter>>(
                            responseJson,
                            object : TypeToken<DataResponse<Chapter>>() {}.type
                        )
                        responseData.toException()
                    }
                }.getOrElse {
                    // getOrElse covers a body that fails to read or parse, and the trailing elvis
                    // covers a missing response or body. Both fall back to an unknown error.
                    ServiceException.createUnknownError()
                } ?: ServiceException.createUnknownError()
            } else {
                // Failures without an HTTP response are reported as network errors when offline
                ServiceException.createUnknownError().apply {
                    if (!NetworkChecker.isConnected()) {
                        markAsNetworkError()
                    }
                    // The original throwable is attached only in this branch, so the debug
                    // stack-trace print below has a cause to show for non-HTTP failures.
                    attachCause(e)
                }
            }
            // Outside debug builds the exception goes to ErrorLogger and to an "http_error"
            // analytics event. A null message is sent as an empty string so the parameter is
            // always present.
            if (!ApiClient.isDebug()) {
                ApiClient.ErrorLogger.log(exception)
                val analytics = AnalyticsProvider.getAnalytics()
                analytics.logEvent(
                    "http_error",
                    AnalyticsParams.of("code" to exception.code, "message" to (exception.message ?: ""))
                )
            } else {
                // Debug builds only print the cause's stack trace and skip remote logging.
                exception.cause?.printStackTrace()
            }
            throw exception
        }

        // A successful HTTP reply can still carry an API error. Only statusCode 0 counts as
        // success; for example, statusCode 3 is thrown through toException.
        if (response.statusCode != 0) {
            throw response.toException()
        }
        return response.data
    }

    /**
     * Follows the same error path as fetchChapter, but parses HTTP error bodies as
     * ListResponse<ChapterTopic>.
     */
    suspend fun fetchChapterTopics(id: String): List<ChapterTopic> {
        val response = try {
            withContext(Dispatchers.IO) {
                getService().fetchChapterTopicsRemote(id)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val exception = if (e is HttpException) {
                runCatching {
                    e.response()?.errorBody()?.string()?.let { responseJson ->
                        val responseData = ApiClient.gson.fromJson<ListResponse<ChapterTopic>>(
                            responseJson,
                            object : TypeToken<ListResponse<ChapterTopic>>() {}.type
                        )
                        responseData.toException()
                    }
                }.getOrElse {
                    ServiceException.createUnknownError()
                } ?: ServiceException.createUnknownError()
            } else {
                ServiceException.createUnknownError().apply {
                    if (!NetworkChecker.isConnected()) {
                        markAsNetworkError()
                    }
                    attachCause(e)
                }
            }
            if (!ApiClient.isDebug()) {
                ApiClient.ErrorLogger.log(exception)
                val analytics = AnalyticsProvider.getAnalytics()
                analytics.logEvent(
                    "http_error",
                    AnalyticsParams.of("code" to exception.code, "message" to (exception.message ?: ""))
                )
            } else {
                exception.cause?.printStackTrace()
            }
            throw exception
        }

        if (response.statusCode != 0) {
            throw response.toException()
        }
        // A null results field becomes an empty list, so callers cannot tell a missing list from
        // an empty one.
        return response.results ?: emptyList()
    }

    /**
     * Calls subjects/{id} and returns its SubjectProgress list, using the same error handling and
     * empty-list fallback as fetchChapterTopics.
     */
    suspend fun fetchSubjects(id: String): List<SubjectProgress> {
        val response = try {
            withContext(Dispatchers.IO) {
                getService().fetchSubject(id)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val exception = if (e is HttpException) {
                runCatching {
                    e.response()?.errorBody()?.string()?.let { responseJson ->
                        val responseData = ApiClient.gson.fromJson<ListResponse<SubjectProgress>>(
                            responseJson,
                            object : TypeToken<ListResponse<SubjectProgress>>() {}.type
                        )
                        responseData.toException()
                    }
                }.getOrElse {
                    ServiceException.createUnknownError()
                } ?: ServiceException.createUnknownError()
            } else {
                ServiceException.createUnknownError().apply {
                    if (!NetworkChecker.isConnected()) {
                        markAsNetworkError()
                    }
                    attachCause(e)
                }
            }
            if (!ApiClient.isDebug()) {
                ApiClient.ErrorLogger.log(exception)
                val analytics = AnalyticsProvider.getAnalytics()
                analytics.logEvent(
                    "http_error",
                    AnalyticsParams.of("code" to exception.code, "message" to (exception.message ?: ""))
                )
            } else {
                exception.cause?.printStackTrace()
            }
            throw exception
        }

        if (response.statusCode != 0) {
            throw response.toException()
        }
        return response.results ?: emptyList()
    }

    /**
     * Calls chapters/{id} and returns a list of Chapter rather than ChapterTopic, parsing HTTP
     * error bodies as ListResponse<Chapter>.
     */
    suspend fun fetchChapterTopicsById(id: String): List<Chapter> {
        val response = try {
            withContext(Dispatchers.IO) {
                getService().fetchChapterById(id)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val exception = if (e is HttpException) {
                runCatching {
                    e.response()?.errorBody()?.string()?.let { responseJson ->
                        val responseData = ApiClient.gson.fromJson<ListResponse<Chapter>>(
                            responseJson,
                            object : TypeToken<ListResponse<Chapter>>() {}.type
                        )
                        responseData.toException()
                    }
                }.getOrElse {
                    ServiceException.createUnknownError()
                } ?: ServiceException.createUnknownError()
            } else {
                ServiceException.createUnknownError().apply {
                    if (!NetworkChecker.isConnected()) {
                        markAsNetworkError()
                    }
                    attachCause(e)
                }
            }
            if (!ApiClient.isDebug()) {
                ApiClient.ErrorLogger.log(exception)
                val analytics = AnalyticsProvider.getAnalytics()
                analytics.logEvent(
                    "http_error",
                    AnalyticsParams.of("code" to exception.code, "message" to (exception.message ?: ""))
                )
            } else {
                exception.cause?.printStackTrace()
            }
            throw exception
        }

        if (response.statusCode != 0) {
            throw response.toException()
        }
        return response.results ?: emptyList()
    }

    companion object {
        /**
         * Created when the companion object is initialised, before the init block below starts
         * loading stages with it.
         */
        val instance = TrackingService(
            serviceClass = TrackingApi::class.java,
            baseUrl = "https://tools.tracking-api.example/v1/tracking/"
        )

        /**
         * Starts empty and is replaced as a whole list once, after a load succeeds. Collectors see
         * the empty list until then.
         */
        val stages = MutableStateFlow<List<Stage>>(emptyList())

        /**
         * The loader runs on the process lifecycle scope, so it outlives any single screen and
         * starts on the first access to the companion.
         */
        init {
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                // Keep retrying every 500 ms until the stages are loaded
                while (true) {
                    // Retries with no limit: a failed fetch or a bad color string logs the
                    // exception, waits 500 ms and repeats the whole fetch.
                    try {
                        getStages(instance)
                        // Leaving the loop after one success means stages are loaded at most once
                        // per process.
                        break
                    } catch (e: Exception) {
                        ApiClient.ErrorLogger.log(e)
                        delay(500)
                    }
                }
            }
        }

        /**
         * Mutates each fetched Stage before publishing. For example, colorHex "#FF0000" parses to
         * 0xFFFF0000, and ColorConverter.fromArgb turns that into the stage's color.
         */
        private suspend fun getStages(instance: TrackingService) {
            fetchStages(instance).apply {
                // Color.parseColor throws on an unparseable colorHex, so one bad stage aborts the
                // whole batch before anything is published.
                forEach { stage ->
                    stage.color = ColorConverter.fromArgb(Color.parseColor(stage.colorHex))
                }
                // Publishing only after every color is set means collectors never receive stages
                // whose color is still unset.
                stages.value = this
            }
        }

        /**
         * Takes the service as a parameter because it lives in the companion, and it calls
         * getService() on the instance passed in.
         */
        suspend fun fetchStages(instance: TrackingService): List<Stage> {
            val response = try {
                withContext(Dispatchers.IO) {
                    instance.getService().fetchStagesRemote()
                }
            } catch (e: Throwable) {
                // As in the instance methods, cancellation passes through so the loader's scope
                // can stop without a logged error.
                if (e is CancellationException) throw e
                // HTTP error bodies are parsed as ListResponse<Stage>. An unreadable or absent
                // body falls back to an unknown error.
                val exception = if (e is HttpException) {
                    runCatching {
                        e.response()?.errorBody()?.string()?.let { responseJson ->
                            val responseData =
                                ApiClient.gson.fromJson<ListResponse<Stage>>(
                                    responseJson,
                                    object : TypeToken<ListResponse<Stage>>() {}.type
                                )
                            responseData.toException()
                        }
                    }.getOrElse {
                        ServiceException.createUnknownError()
                    } ?: ServiceException.createUnknownError()
                } else {
                    // For non-HTTP failures, the unknown error is marked as a network error only
                    // when NetworkChecker reports no connection, and the original throwable is
                    // attached.
                    ServiceException.createUnknownError().apply {
                        if (!NetworkChecker.isConnected()) {
                            markAsNetworkError()
                        }
                        attachCause(e)
                    }
                }
                // Logging happens here before the rethrow, and the init loop logs the same failure
                // again in its catch.
                if (!ApiClient.isDebug()) {
                    ApiClient.ErrorLogger.log(exception)
                    val analytics = AnalyticsProvider.getAnalytics()
                    analytics.logEvent(
                        "http_error",
                        AnalyticsParams.of("code" to exception.code, "message" to (exception.message ?: ""))
                    )
                } else {
                    exception.cause?.printStackTrace()
                }
                throw exception
            }

            // A nonzero statusCode is thrown here, which also sends the init loop into another
            // retry.
            if (response.statusCode != 0) {
                throw response.toException()
            }
            // A null results field yields an empty list, which getStages publishes as a successful
            // load and which ends the retry loop.
            return response.results ?: emptyList()
        }
    }
}
