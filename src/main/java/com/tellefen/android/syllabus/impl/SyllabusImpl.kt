/*
 * Fetches syllabus lists and single syllabus details from RemoteSource on the IO dispatcher and
 * turns failures into ServiceException. Both methods take the same path: a thrown error is mapped,
 * logged and rethrown. HTTP errors are mapped from the parsed error body, and other errors become
 * unknown errors, flagged as connection errors when offline. A returned response must have status
 * code 0 before its payload is handed back.
 */
package com.tellefen.android.syllabus.impl

import analytics.AnalyticsProvider
import params.AnalyticsParams
import com.tellefen.android.core.ServiceException
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import remote.RemoteSource
import model.Syllabus
import model.SyllabusContent as SyllabusDetail
import responses.ApiResponse
import retrofit2.HttpException

class SyllabusImpl(val api: RemoteSource) {

    suspend fun getAllSyllabus(
        country: String,
        examGroup: String,
        exam: String
    ): List<Syllabus> {
        // The try expression yields the response; the catch branch never returns normally and
        // always ends in a throw.
        val response = try {
            withContext(Dispatchers.IO) {
                api.syllabusService().getAllSyllabus(country, examGroup, exam)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown untouched, so a cancelled coroutine is not reported or
            // logged as a service error.
            if (e is CancellationException) throw e
            val serviceException = when (e) {
                is HttpException -> {
                    // Any failure while reading or parsing the error body, such as malformed JSON,
                    // falls back to an unknown error instead of escaping.
                    runCatching {
                        val errorBody = e.response()?.errorBody()
                        val errorResponse: ApiResponse? = if (errorBody != null) {
                            // errorBody.string() consumes the body, so it can be read only once.
                            ApiClient.gson.fromJson(errorBody.string(), SyllabusListType().type)
                        } else {
                            null
                        }
                        if (errorResponse != null) {
                            errorResponse.toException()
                        } else {
                            ServiceException.createUnknownError()
                        }
                    }.getOrElse { ServiceException.createUnknownError() }
                }
                else -> {
                    // Non-HTTP errors, such as IO failures, become unknown errors that keep the
                    // original throwable as cause.
                    ServiceException.createUnknownError().apply {
                        if (!NetworkChecker.isConnected()) {
                            setConnectionError()
                        }
                        setCause(e)
                    }
                }
            }

            // Log remote exception
            if (ApiClient.isDebug()) {
                serviceException.cause?.printStackTrace()
            } else {
                // Release builds send the error to the logger and an http_error analytics event
                // with its code and message, where a null message becomes an empty string.
                ApiClient.ErrorLogger.log(serviceException)
                AnalyticsProvider.getAnalytics().logEvent("http_error", AnalyticsParams.toBundle(
                    "code" to serviceException.code,
                    "message" to (serviceException.message ?: "")
                ))
            }
            throw serviceException
        }

        // Any status code other than 0 is an error
        return if (response.statusCode == 0) {
            // A success with null results returns an empty list, so callers never receive null.
            response.results ?: emptyList()
        } else {
            // Thrown outside the catch, so a non-zero status is neither mapped nor logged here.
            throw response.toException()
        }
    }

    /**
     * Maps and logs errors the same way as getAllSyllabus, but parses error bodies with
     * SyllabusDetailType and also requires data to be present.
     */
    suspend fun getSyllabus(id: String): SyllabusDetail {
        val response = try {
            withContext(Dispatchers.IO) {
                api.syllabusService().getSyllabus(id)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val serviceException = when (e) {
                is HttpException -> {
                    runCatching {
                        val errorBody = e.response()?.errorBody()
                        val errorResponse: ApiResponse? = if (errorBody != null) {
                            ApiClient.gson.fromJson(errorBody.string(), SyllabusDetailType().type)
                        } else {
                            null
                        }
                        if (errorResponse != null) {
                            errorResponse.toException()
                        } else {
                            ServiceException.createUnknownError()
                        }
                    }.getOrElse { ServiceException.createUnknownError() }
                }
                else -> {
                    ServiceException.createUnknownError().apply {
                        if (!NetworkChecker.isConnected()) {
                            setConnectionError()
                        }
                        setCause(e)
                    }
                }
            }

            // Log remote exception
            if (ApiClient.isDebug()) {
                serviceException.cause?.printStackTrace()
            } else {
                ApiClient.ErrorLogger.log(serviceException)
                AnalyticsProvider.getAnalytics().logEvent("http_error", AnalyticsParams.toBundle(
                    "code" to serviceException.code,
                    "message" to (serviceException.message ?: "")
                ))
            }
            throw serviceException
        }

        // Any status code other than 0, or a missing body, is an error
        return if (response.statusCode == 0 && response.data != null) {
            response.data!!
        } else {
            throw response.toException()
        }
    }
}
