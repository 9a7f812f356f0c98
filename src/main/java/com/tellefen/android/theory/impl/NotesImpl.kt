/*
 * Fetches note navigation items and single notes from the theory service on the IO dispatcher and
 * turns failures into ServiceException. Both methods follow the same path. If the call throws,
 * they build an exception from the HTTP error body when it parses, or a generic one otherwise.
 * Outside debug builds that exception is reported and logged as an "http_error" analytics event;
 * in debug builds only its cause is printed. It is then rethrown. A reply that arrives with a
 * nonzero statusCode is thrown as its own exception.
 */
package com.tellefen.android.theory.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.theory.TheoryService
import com.tellefen.android.theory.models.Note
import com.tellefen.android.theory.models.NoteNavItem
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkChecker
import responses.ApiResponse
import retrofit2.HttpException

/**
 * Keeps no state of its own and asks provider for the service on each call.
 */
class NotesImpl(
    private val provider: TheoryService,
) {

    /**
     * Returns an empty list when results is null, so callers can't tell an empty navigation from a
     * missing field.
     */
    suspend fun getNav(
        country: String,
        examGroup: String,
        exam: String,
        subject: String,
        chapter: String,
    ): List<NoteNavItem> {
        val response = try {
            withContext(Dispatchers.IO) {
                // No chapter group is sent for navigation requests
                provider.getService().getNavigation(
                    country,
                    examGroup,
                    exam,
                    subject,
                    null,
                    chapter,
                )
            }
        } catch (t: Throwable) {
            // A null body, a null parse result, or any error while reading or parsing, such as
            // malformed JSON, all end in ServiceException.unknown().
            val exception: ServiceException = if (t is HttpException) {
                // Prefer the server's own error; fall back to a generic one
                runCatching {
                    val errorBody = t.response()?.errorBody()
                    val error: ApiResponse? = if (errorBody != null) {
                        ApiClient.gson.fromJson(errorBody.string(), NavListTypeToken().type)
                    } else {
                        null
                    }
                    if (error != null) error.toException() else ServiceException.unknown()
                }.getOrElse { ServiceException.unknown() }
            } else {
                // Non-HTTP failures, such as I/O errors, keep the original throwable as the cause
                // and are flagged when the device reports no connection.
                ServiceException.unknown().also {
                    if (!NetworkChecker.isConnected()) {
                        it.markNoNetwork()
                    }
                    it.attachCause(t)
                }
            }
            if (!ApiClient.isDebug()) {
                ApiClient.ErrorReporter.report(exception)
                val analytics: FirebaseAnalytics = AnalyticsProvider.get()
                // The message falls back to an empty string so the bundle never gets a null value.
                analytics.logEvent(
                    "http_error",
                    bundleOf("code" to exception.code, "message" to (exception.message ?: "")),
                )
            } else {
                exception.cause?.printStackTrace()
            }
            throw exception
        }
        // This exception skips reporting and analytics, because those run only inside the catch
        // block.
        if (response.statusCode != 0) throw response.toException()
        return response.results ?: emptyList()
    }

    /**
     * Returns response.data as is, so the result is null when the server sends no note.
     */
    suspend fun getById(id: String): Note? {
        val response = try {
            withContext(Dispatchers.IO) {
                provider.getService().getBook(id)
            }
        } catch (t: Throwable) {
            val exception: ServiceException = if (t is HttpException) {
                // Prefer the server's own error; fall back to a generic one
                runCatching {
                    val errorBody = t.response()?.errorBody()
                    val error: ApiResponse? = if (errorBody != null) {
                        // Both type tokens target ApiResponse, so this parses the body the same
                        // way as getNav does.
                        ApiClient.gson.fromJson(errorBody.string(), NoteDetailTypeToken().type)
                    } else {
                        null
                    }
                    if (error != null) error.toException() else ServiceException.unknown()
                }.getOrElse { ServiceException.unknown() }
            } else {
                ServiceException.unknown().also {
                    if (!NetworkChecker.isConnected()) {
                        it.markNoNetwork()
                    }
                    it.attachCause(t)
                }
            }
            if (!ApiClient.isDebug()) {
                ApiClient.ErrorReporter.report(exception)
                val analytics: FirebaseAnalytics = AnalyticsProvider.get()
                analytics.logEvent(
                    "http_error",
                    bundleOf("code" to exception.code, "message" to (exception.message ?: "")),
                )
            } else {
                exception.cause?.printStackTrace()
            }
            throw exception
        }
        if (response.statusCode != 0) throw response.toException()
        return response.data
    }

}
