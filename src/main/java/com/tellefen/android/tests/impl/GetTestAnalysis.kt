/*
 * Fetches the analysis summaries for one test on the IO dispatcher and returns them as a list. The
 * class is itself a suspend function of a CoroutineScope, so an instance can be handed to
 * withContext as a block, and both entry points run the same invoke(). Any failure other than
 * coroutine cancellation is mapped in the catch block to a ServiceException, which is reported to
 * the error logger and analytics outside debug builds and then rethrown. A body whose statusCode
 * is not zero is thrown through its own toException().
 */
package com.tellefen.android.tests.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import api.ApiHolder
import com.tellefen.android.core.ServiceException
import com.google.gson.reflect.TypeToken
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import responses.ApiResponse
import responses.ListResponse
import retrofit2.HttpException

internal class GetTestAnalysis(private val testId: String) : suspend (kotlinx.coroutines.CoroutineScope) -> List<com.tellefen.android.tests.models.TestAnalysisSummary> {
    /** Created as a coroutine block (for withContext); the completion is not kept. */
    constructor(testId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(testId)

    /**
     * The scope is ignored, so running the instance as a block does exactly what a direct invoke()
     * call does.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): List<com.tellefen.android.tests.models.TestAnalysisSummary> = invoke()


    @Throws(ServiceException::class)
    suspend operator fun invoke() : List<com.tellefen.android.tests.models.TestAnalysisSummary> {
        val response: ListResponse<com.tellefen.android.tests.models.TestAnalysisSummary> = try {
            withContext(Dispatchers.IO) {
                ApiHolder.instance.apiService().getTestAnalysis(testId)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown untouched so the coroutine stops normally instead of being
            // reported and logged as a service error.
            if (e is CancellationException) throw e
            /* save error to serviceException */
            val serviceException: ServiceException = if ( e is HttpException ) {
                try {
                    // The error body is parsed as an ApiResponse; a missing response or body, a
                    // null parse result, or any exception while reading or parsing all give an
                    // unknown error instead.
                    e.response()?.errorBody()?.let { errorBody ->
                        ApiClient.gson.fromJson<ApiResponse?>(errorBody.string(), TestAnalysisTypeToken().type)?.toException()
                    } ?: ServiceException.UnknownErrorFactory.createUnknownError()
                } catch ( e: Throwable ) {
                    ServiceException.UnknownErrorFactory.createUnknownError()
                }
            } else {
                /* Non-HTTP errors are registered as unknown */
                ServiceException.UnknownErrorFactory.createUnknownError().apply {
                    if ( !NetworkChecker.isConnected() ) {
                        setConnectionError()
                    }
                    setCause(e)
                }
            }
            if ( ApiClient.isDebugBuild() ) {
                serviceException.cause?.printStackTrace()
            } else {
                /* Send the error to the logger */
                ApiClient.ErrorLogger.log(serviceException)
                /* send error to analytics */
                AnalyticsProvider.get().logEvent("http_error", bundleOf(
                    "code" to serviceException.code,
                    "message" to serviceException.message.orEmpty()))
            }
            throw serviceException
        }
        // Zero is the only success value; any other code, say 3, turns the parsed body into an
        // exception.
        if ( response.statusCode != 0 ) {
            /* unsuccessful response */
            throw response.toException()
        }
        // A null results list is returned as an empty list.
        return response.results.orEmpty()
    }


    private class TestAnalysisTypeToken: TypeToken<ApiResponse>()
}
