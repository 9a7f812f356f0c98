/*
 * Runs past-year question test operations and turns each failure into a reported ServiceException.
 * Each remote call runs on the IO dispatcher. Any throwable is mapped by toSafeCallException and
 * passed to report, which logs it and rethrows it. A response that arrives with a nonzero
 * statusCode is thrown through toException. When PreferencesProvider says remote is disabled,
 * deleteTest and getTest use only the local DAO, and an unforced saveTest also stores the result
 * locally.
 */
package com.tellefen.android.pastyearquestion.impl

import analytics.AnalyticsProvider
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import network.NetworkChecker
import params.AnalyticsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import preferences.PreferencesProvider
import retrofit2.HttpException
import responses.ApiResponse
import responses.PagedResponse
import java.lang.reflect.Type

object BookmarkQuestionSafeCalls {

    /**
     * The submit call runs whatever the remote flag says, so only the local write depends on
     * forceRemote and the preference.
     */
    suspend fun saveTest(test: PastYearQuestionTest, forceRemote: Boolean): PastYearQuestionTest {
        val result = try {
            withContext(Dispatchers.IO) { submitTest(test, forceRemote) }
        } catch (e: Throwable) {
            report(e.toSafeCallException(TestSubmitResultTypeToken().type))
        }
        // A failed transport is handled by the catch above, while a delivered response reporting
        // failure through a nonzero statusCode is thrown here.
        if (result.statusCode != 0) throw result.toException()
        val newTest = result.data
        // Only an unforced save with remote disabled is written locally. Throws a
        // NullPointerException if the response carries no data.
        if (!forceRemote && !PreferencesProvider.isRemoteEnabled()) testDao.upsert(newTest!!)
        return newTest!!
    }

    suspend fun deleteTest(id: String) {
        // With remote disabled the row is removed locally and no request is made.
        if (!PreferencesProvider.isRemoteEnabled()) {
            testDao.deleteByKey(id)
            return
        }
        val result = try {
            withContext(Dispatchers.IO) { DeleteTestRequest(id)(this) }
        } catch (e: Throwable) {
            // The type token is used only when parsing an HTTP error body.
            report(e.toSafeCallException(BookmarkGroupListTypeToken().type))
        }
        if (result.statusCode != 0) throw result.toException()
    }

    /**
     * The local branch returns the DAO result, and the remote branch returns the response data
     * after the status check.
     */
    suspend fun getTest(id: String) =
        if (!PreferencesProvider.isRemoteEnabled()) {
            testDao.findById(id)
        } else {
            val r = try {
                withContext(Dispatchers.IO) { getTestById(id) }
            } catch (e: Throwable) {
                report(e.toSafeCallException(BookmarkQuestionListTypeToken().type))
            }
            if (r.statusCode != 0) throw r.toException()
            r.data
        }

    suspend fun fetchRemoteTests(type: String, token: String?): PagedResponse<PastYearQuestionTest> {
        val response = try {
            withContext(Dispatchers.IO) { loadRemoteTestList(type, token) }
        } catch (e: Throwable) {
            report(e.toSafeCallException(TestListTypeToken().type))
        }
        if (response.statusCode != 0) throw response.toException()
        // The whole paged response is returned, not just its data.
        return response
    }

    /**
     * This getter looks up the database singleton again on every access.
     */
    private val testDao get() = PastYearQuestionDatabase.getInstance().chapterPracticeDao

}

/**
 * The return type is Nothing, so a catch block that calls this can stand as the value of the try
 * expression.
 */
private fun report(ex: ServiceException): Nothing {
    if (!ApiClient.isDebugBuild()) {
        ApiClient.ErrorLogger.log(ex)
        AnalyticsProvider.getFirebaseAnalytics().logEvent(
            "http_error",
            AnalyticsParams.build(
                "code" to ex.code,
                "message" to (ex.message ?: "")
            )
        )
    } 
    else {
        // In debug builds nothing is logged or sent, and only the underlying cause is printed.
        ex.cause?.printStackTrace()
}
    throw ex
}

// Maps a failed call to a ServiceException, using the parsed error body of an HTTP failure when present
private fun Throwable.toSafeCallException(type: Type) = if (this is HttpException) try {
    // A missing or empty error body falls through to an unknown error.
    response()?.errorBody()?.string()?.let { ApiClient.gson.fromJson<ApiResponse>(it, type) }?.toException()
        ?: ServiceException.createUnknownError()
} catch (ignore: Throwable) {
    // A failure while reading or parsing the error body is also reported as an unknown error.
    ServiceException.createUnknownError()
} else {
    ServiceException.createUnknownError().also {
        // A non-HTTP failure while the device is offline is marked as a connection error.
        if (!NetworkChecker.isConnected())
            it.setConnectionError()
        it.setCause(this@toSafeCallException)
    }
}
