/*
 * Loads a TestStructure by id on the IO dispatcher and passes outOfSyllabus through to the
 * request. The class is not a function type, only an operator invoke, so instances are called
 * directly. Failures other than cancellation become a ServiceException, which is logged in
 * non-debug builds and then rethrown, and a nonzero statusCode is thrown via toException().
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
 * Loads the test with the given id
 */
internal class GetTestById(private val id: String, private val outOfSyllabus: Boolean) {

    @Throws(ServiceException::class)
    suspend operator fun invoke() : com.tellefen.android.tests.models.TestStructure {
        val response: DataResponse<com.tellefen.android.tests.models.TestStructure> = try {
            withContext(Dispatchers.IO) {
                ApiHolder.instance.apiService().getTestById(
                    testId = id,
                    outOfSyllabus = outOfSyllabus
                )
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // HTTP errors take their ServiceException from the decoded error body, while any other
            // throwable becomes an unknown error that carries it as its cause.
            val serviceException: ServiceException = if ( e is HttpException ) {
                try {
                    e.response()?.errorBody()?.let { errorBody ->
                        ApiClient.gson.fromJson<ApiResponse?>(errorBody.string(), TestByIdTypeToken().type)?.toException()
                    } ?: ServiceException.UnknownErrorFactory.createUnknownError()
                } catch ( e: Throwable ) {
                    // This catch shadows the outer e, so a failure while reading or parsing the
                    // body is dropped, and the HTTP exception is not attached as a cause.
                    ServiceException.UnknownErrorFactory.createUnknownError()
                }
            } else {
                ServiceException.UnknownErrorFactory.createUnknownError().apply {
                    if ( !NetworkChecker.isConnected() ) {
                        setConnectionError()
                    }
                    setCause(e)
                }
            }
            // Debug builds print the cause's trace; other builds report the error to the logger
            // and as an http_error analytics event.
            if ( ApiClient.isDebugBuild() ) {
                serviceException.cause?.printStackTrace()
            } else {
                ApiClient.ErrorLogger.log(serviceException)
                AnalyticsProvider.get().logEvent("http_error", bundleOf(
                    "code" to serviceException.code,
                    "message" to serviceException.message.orEmpty()))
            }
            throw serviceException
        }
        // Only a statusCode of zero counts as success; any other value aborts with the body's own
        // exception.
        if ( response.statusCode != 0 ) {
            /* unsuccessful response */
            throw response.toException()
        }
        return response.data!!
    }

    private class TestByIdTypeToken: TypeToken<ApiResponse>()
}
