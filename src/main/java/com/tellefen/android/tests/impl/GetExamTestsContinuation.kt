package com.tellefen.android.tests.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import api.ApiHolder
import com.tellefen.android.core.ServiceException
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import responses.ApiResponse
import retrofit2.HttpException
import com.tellefen.android.tests.models.TestSeriesSection
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Lists the tests for the given country, exam group and exam; failures are thrown as
 * ServiceException.
 */
suspend fun getExamTests(
    country: String,
    examGroup: String,
    exam: String,
): List<com.tellefen.android.tests.models.TestSeriesSection> {
    val response = try {
        withContext(Dispatchers.IO) {
            ApiHolder.instance.api().getExamTests(country, examGroup, exam)
        }
    } catch (t: Throwable) {
        if (t is CancellationException) throw t

        val exception: ServiceException = if (t is HttpException) {
            try {
                val errorResponse: ApiResponse? = t.response()?.errorBody()?.let {
                    ApiClient.gson.fromJson(
                        it.string(),
                        GetExamTestsResponseType().type
                    )
                }

                // With no error body, the thrown error is an unknown one.
                errorResponse?.toException() ?: ServiceException.createUnknownError()
            } catch (t: Throwable) {
                ServiceException.createUnknownError()
            }
        } else {
            ServiceException.createUnknownError().also { exception ->
                if (!NetworkChecker.isNetworkAvailable()) {
                    exception.setConnectionError()
                }
                exception.setCause(t)
            }
        }

        if (!ApiClient.isOffline()) {
            ApiClient.ErrorLogger.log(exception)
            // The analytics event carries the exception code and message, with an empty string
            // when the message is null.
            AnalyticsProvider.get().logEvent(
                "http_error",
                bundleOf(
                    "code" to exception.code,
                    "message" to (exception.message ?: ""),
                )
            )
        } else {
            exception.cause?.printStackTrace()
        }

        throw exception
    }

    // A missing or non-zero status code is an API error
    if (response.statusCode != 0) {
        throw response.toException()
    }
    // A success response without results yields an empty list rather than an error.
    return response.results ?: emptyList()
}

/**
 * The load of the exam's test series as a coroutine block (handed to withContext by the test
 * series screen): [getExamTests] for the given country, exam group and exam. The completion
 * argument is the one a coroutine block is created with; a new block is always started without.
 */
class GetExamTestsContinuation(
    private val country: String,
    private val examGroup: String,
    private val exam: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<TestSeriesSection> {
    override suspend fun invoke(scope: CoroutineScope): List<TestSeriesSection> =
        getExamTests(country, examGroup, exam)
}
