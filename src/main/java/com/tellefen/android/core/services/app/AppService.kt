/*
 * Wraps a lazily built Retrofit API for app-level calls: an update check, exam features, space
 * notices, a health check and a ping. Each call runs its request on Dispatchers.IO and turns any
 * failure other than cancellation into a ServiceException. Where it can, that exception is parsed
 * from the HTTP error body. Outside debug builds it is sent to the error reporter and analytics,
 * and then it is thrown. A reply whose statusCode is not 0 is thrown as its own exception. Every
 * request goes through the shared companion instance, and loading the companion registers a
 * lifecycle observer that pings the API whenever the process resumes.
 */
package com.tellefen.android.core.services.app

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import responses.ApiResponse
import responses.DataResponse
import responses.EmptyResponse
import responses.LazyApiService
import responses.ListResponse
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import config.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkChecker
import models.HealthInfo
import models.SpaceNotice
import models.SpaceNoticeBody
import models.UpdateInfo
import retrofit2.HttpException

class AppService(
    serviceClass: Class<EGAppApi>,
    baseUrl: String
) : LazyApiService<EGAppApi>(serviceClass, baseUrl) {
    companion object {
        /**
         * The shared instance with a fixed base URL. The request methods read instance.service
         * rather than their own service, so an AppService built with another baseUrl still sends
         * its calls through this one.
         */
        val instance: AppService =
            AppService(EGAppApi::class.java, "https://app.api.example/v1/")

        /** Where the ping call (PingHttpCallLambda) takes the API from on each call: the shared instance. */
        val apiProvider: AppService
            get() = instance

        /**
         * The observer is added from a launched coroutine, so registration happens after this
         * initializer returns. A newly added observer is brought up to the current lifecycle
         * state, so if the app is already resumed, the first ping starts as soon as it is
         * registered.
         */
        init {
            // Observers must be registered on the main thread
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver)
            }
        }
    }

    /** The Retrofit API, rebuilt when the shared client changed (the same as [service]). */
    fun api(): EGAppApi = service

    /**
     * Returns the update info from a successful reply, which may be null. The package name has
     * every ".debug" and ".dev" removed wherever it appears, not only at the end, so
     * "com.x.app.debug" is sent as "com.x.app". The version code is sent as a string.
     */
    suspend fun checkAppUpdate(): UpdateInfo? {
        val response: DataResponse<UpdateInfo> = try {
            withContext(Dispatchers.IO) {
                instance.service.checkForUpdate(
                    AppConfig.packageName.replace(".debug", "").replace(".dev", ""),
                    AppConfig.versionCode.toString()
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged, so a cancelled coroutine is neither wrapped in a
            // ServiceException nor reported.
            throw e
        } catch (e: Throwable) {
            // Turn the failure into a ServiceException, reporting it outside debug builds
            val exception: ServiceException = if (e is HttpException) {
                // Reading the error body or parsing it as JSON can throw, and any such failure
                // also falls back to ServiceException.unknown(). A missing or empty body gives
                // unknown as well. No cause is attached in this branch.
                runCatching {
                    val errorBody = e.response()?.errorBody()?.string()
                    val error: ApiResponse? = errorBody?.let {
                        AppConfig.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type)
                    }
                    error?.toException() ?: ServiceException.unknown()
                }.getOrElse { ServiceException.unknown() }
            } else {
                ServiceException.unknown().also {
                    // Non-HTTP failures, such as I/O or parse errors, become unknown. They are
                    // flagged as no-internet only when the checker reports no connection, and they
                    // keep the original throwable as cause so the debug branch has something to
                    // print.
                    if (!NetworkChecker.isConnected()) {
                        it.markNoInternet()
                    }
                    it.attachCause(e)
                }
            }
            // In release builds the exception goes to the error reporter and an "http_error"
            // analytics event carries its code and message, with a null message sent as an empty
            // string. Debug builds only print the cause, which is null on the HTTP branch.
            if (!AppConfig.isDebug) {
                AppConfig.ErrorReporter.report(exception)
                AnalyticsProvider.analytics().logEvent(
                    "http_error",
                    bundleOf("code" to exception.code, "message" to (exception.message ?: ""))
                )
            } else {
                exception.cause?.printStackTrace()
            }
            throw exception
        }
        // This check runs after the try, so a statusCode error such as 5 is thrown without being
        // reported or logged here.
        if (response.statusCode != 0) {
            throw response.toException()
        }
        return response.data
    }

    /**
     * The same flow as checkAppUpdate, with the arguments passed through unchanged. A successful
     * reply can still yield a null list.
     */
    suspend fun getExamFeatures(packageName: String, pageType: String, autoFetch: String): List<String>? {
        val response: DataResponse<List<String>> = try {
            withContext(Dispatchers.IO) {
                instance.service.getExamFeatures(packageName, pageType, autoFetch)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Turn the failure into a ServiceException, reporting it outside debug builds
            val exception: ServiceException = if (e is HttpException) {
                runCatching {
                    val errorBody = e.response()?.errorBody()?.string()
                    val error: ApiResponse? = errorBody?.let {
                        AppConfig.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type)
                    }
                    error?.toException() ?: ServiceException.unknown()
                }.getOrElse { ServiceException.unknown() }
            } else {
                ServiceException.unknown().also {
                    if (!NetworkChecker.isConnected()) {
                        it.markNoInternet()
                    }
                    it.attachCause(e)
                }
            }
            if (!AppConfig.isDebug) {
                AppConfig.ErrorReporter.report(exception)
                AnalyticsProvider.analytics().logEvent(
                    "http_error",
                    bundleOf("code" to exception.code, "message" to (exception.message ?: ""))
                )
            } else {
                exception.cause?.printStackTrace()
            }
            throw exception
        }
        if (response.statusCode != 0) {
            throw response.toException()
        }
        return response.data
    }

    /**
     * Unlike the data calls, this reads the list reply's results and returns an empty list when
     * they are null, so callers never receive null on success.
     */
    suspend fun getSpaceNotices(packageName: String, spaceType: SpaceNoticeBody): List<SpaceNotice> {
        val response: ListResponse<SpaceNotice> = try {
            withContext(Dispatchers.IO) {
                instance.service.fetchSpaceNotices(packageName, spaceType)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Turn the failure into a ServiceException, reporting it outside debug builds
            val exception: ServiceException = if (e is HttpException) {
                runCatching {
                    val errorBody = e.response()?.errorBody()?.string()
                    val error: ApiResponse? = errorBody?.let {
                        AppConfig.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type)
                    }
                    error?.toException() ?: ServiceException.unknown()
                }.getOrElse { ServiceException.unknown() }
            } else {
                ServiceException.unknown().also {
                    if (!NetworkChecker.isConnected()) {
                        it.markNoInternet()
                    }
                    it.attachCause(e)
                }
            }
            if (!AppConfig.isDebug) {
                AppConfig.ErrorReporter.report(exception)
                AnalyticsProvider.analytics().logEvent(
                    "http_error",
                    bundleOf("code" to exception.code, "message" to (exception.message ?: ""))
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
     * The same flow for a health lookup by id. It returns the reply's data, which may be null.
     */
    suspend fun checkSystemHealth(id: String): HealthInfo? {
        val response: DataResponse<HealthInfo> = try {
            withContext(Dispatchers.IO) {
                instance.service.checkHealth(id)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Turn the failure into a ServiceException, reporting it outside debug builds
            val exception: ServiceException = if (e is HttpException) {
                runCatching {
                    val errorBody = e.response()?.errorBody()?.string()
                    val error: ApiResponse? = errorBody?.let {
                        AppConfig.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type)
                    }
                    error?.toException() ?: ServiceException.unknown()
                }.getOrElse { ServiceException.unknown() }
            } else {
                ServiceException.unknown().also {
                    if (!NetworkChecker.isConnected()) {
                        it.markNoInternet()
                    }
                    it.attachCause(e)
                }
            }
            if (!AppConfig.isDebug) {
                AppConfig.ErrorReporter.report(exception)
                AnalyticsProvider.analytics().logEvent(
                    "http_error",
                    bundleOf("code" to exception.code, "message" to (exception.message ?: ""))
                )
            } else {
                exception.cause?.printStackTrace()
            }
            throw exception
        }
        if (response.statusCode != 0) {
            throw response.toException()
        }
        return response.data
    }

    /**
     * Tracks the process lifecycle and holds the most recent ping job so that a later non-resume
     * event can cancel it.
     */
    object AppLifecycleObserver : LifecycleEventObserver {
        private var job: Job? = null

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            // Only an event whose target state is RESUMED starts a ping. Every other event,
            // including ON_START and ON_PAUSE, cancels the current job. Starting a new job
            // replaces the field without cancelling the previous one.
            if (event.targetState == Lifecycle.State.RESUMED) {
                job = ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                    ping()
                }
            } else job?.cancel()
        }

        /**
         * Every failure, including the ServiceException rethrown below, is caught here and
         * reported (cancellation excepted), so a failed ping never escapes into the process
         * lifecycle scope.
         */
        internal suspend fun ping(): Result<Unit> = runCatching {
            // The ping reply carries no payload, so only its statusCode is checked.
            val response: EmptyResponse = try {
                withContext(Dispatchers.IO) {
                    AppService.instance.service.ping()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Turn the failure into a ServiceException, reporting it outside debug builds
                val exception: ServiceException = if (e is HttpException) {
                    runCatching {
                        val errorBody = e.response()?.errorBody()?.string()
                        val error: ApiResponse? = errorBody?.let {
                            AppConfig.gson.fromJson<ApiResponse>(it, object : TypeToken<ApiResponse>() {}.type)
                        }
                        error?.toException() ?: ServiceException.unknown()
                    }.getOrElse { ServiceException.unknown() }
                } else {
                    ServiceException.unknown().also {
                        if (!NetworkChecker.isConnected()) {
                            it.markNoInternet()
                        }
                        it.attachCause(e)
                    }
                }
                if (!AppConfig.isDebug) {
                    AppConfig.ErrorReporter.report(exception)
                    AnalyticsProvider.analytics().logEvent(
                        "http_error",
                        bundleOf("code" to exception.code, "message" to (exception.message ?: ""))
                    )
                } else {
                    exception.cause?.printStackTrace()
                }
                throw exception
            }
            // A non-zero status is thrown here. The surrounding runCatching catches it, passes it
            // to onFailure for reporting and returns it as a failed Result instead of throwing.
            if (response.statusCode != 0) {
                throw response.toException()
            }
        }.onFailure { if (it !is CancellationException) AppConfig.ErrorReporter.report(it) }
    }
}
