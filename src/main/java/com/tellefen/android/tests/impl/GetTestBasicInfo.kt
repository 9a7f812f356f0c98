/*
 * Fetches the basic TestInfo for one id on the IO dispatcher. The class doubles as a suspend block
 * that can be passed to withContext. Failures other than cancellation become a ServiceException,
 * which is logged and sent to analytics in non-debug builds and then rethrown. A nonzero
 * statusCode is thrown as the response's own exception, and otherwise the data field is returned.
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
import responses.DataResponse
import retrofit2.HttpException

/**
 * Give basic information of the test
 */
internal class GetTestBasicInfo(private val id: String) : suspend (kotlinx.coroutines.CoroutineScope) -> com.tellefen.android.tests.models.TestInfo {
    /** Created as a coroutine block (for withContext); the completion is not kept. */
    constructor(id: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(id)

    /**
     * Ignores the scope and delegates to invoke(), so both entry points behave alike.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): com.tellefen.android.tests.models.TestInfo = invoke()


    @Throws(ServiceException::class)
    suspend operator fun invoke() : com.tellefen.android.tests.models.TestInfo {
        val response: DataResponse<com.tellefen.android.tests.models.TestInfo> = try {
            withContext(Dispatchers.IO) {
                ApiHolder.instance.apiService().getTestBasicInfoById(id)
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation first keeps it out of the error mapping, logging and
            // analytics below.
            if (e is CancellationException) throw e
            /* save error to serviceException */
            val serviceException: ServiceException = if ( e is HttpException ) {
                try {
                    e.response()?.errorBody()?.let { errorBody ->
                        ApiClient.gson.fromJson<ApiResponse?>(errorBody.string(), TestBasicInfoTypeToken().type)?.toException()
                    } ?: ServiceException.UnknownErrorFactory.createUnknownError()
                } catch ( e: Throwable ) {
                    ServiceException.UnknownErrorFactory.createUnknownError()
                }
            } else {
                /* Non-HTTP errors are registered as unknown */
                ServiceException.UnknownErrorFactory.createUnknownError().apply {
                    // Only when NetworkChecker reports no connection is the error marked with
                    // setConnectionError; the original throwable is kept as its cause either way.
                    if ( !NetworkChecker.isConnected() ) {
                        setConnectionError()
                    }
                    setCause(e)
                }
            }
            // Debug builds only print the cause's stack trace, if there is one, and report nothing
            // else. Other builds send the error to the logger and an http_error event with its
            // code, and a null message is sent as an empty string.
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
        if ( response.statusCode != 0 ) {
            /* unsuccessful response */
            throw response.toException()
        }
        return response.data!!
    }

    /**
     * Gives Gson a runtime Type for ApiResponse when decoding an HTTP error body.
     */
    private class TestBasicInfoTypeToken: TypeToken<ApiResponse>()
}
