/*
 * Sends a test submission carrying only the test id to the API on the IO dispatcher and returns
 * the response's data payload. A failed call becomes a ServiceException. An HTTP error has its
 * error body parsed as an ApiResponse and converted with toException. Any other failure becomes an
 * unknown error, flagged as a connection error when the device is offline. A successful call still
 * throws if its status code is non-zero or its data is null.
 */
package com.tellefen.android.tests.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import api.ApiHolder
import api.ApiClient
import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import network.NetworkChecker
import responses.ApiResponse
import retrofit2.HttpException

public suspend fun submitTest(testId: String): com.tellefen.android.tests.models.SubmitTestResponse {
  return coroutineScope {
    // Only failures of the call itself are mapped to a ServiceException; a non-zero status is thrown as-is below.
    val response = try {
      withContext(Dispatchers.IO) {
        ApiHolder.instance.getApi().submitTest(mapOf(Pair("testId", testId)))
      }
    } catch (e: Throwable) {
      // Cancellation must propagate unchanged; wrapping it would turn a cancelled coroutine into
      // an ordinary service error.
      if (e is CancellationException) throw e
      val ex: ServiceException = if (e is HttpException) {
        try {
          // A missing response, missing error body or null parse result falls back to an unknown
          // error, and so does any exception thrown while reading or parsing the body.
          e.response()?.errorBody()?.string()?.let { bodyString ->
            ApiClient.gson.fromJson<ApiResponse>(bodyString, SubmitTestResponseType().type)
          } ?.toException() ?: ServiceException.UnknownErrorFactory.createUnknownError()
        } catch (e: Throwable) {
          ServiceException.UnknownErrorFactory.createUnknownError()
        }

      } else {
        val e1 = ServiceException.UnknownErrorFactory.createUnknownError()
        // Connectivity is checked after the failure, so a call that failed while offline is
        // reported as a connection error and keeps the original throwable as its cause.
        if(!NetworkChecker.isConnected()) {
          e1.setConnectionError()
        }
        e1.setCause(e)
        e1
      }
      // Release builds log the error and send an http_error analytics event; debug builds print its cause.
      if(ApiClient.isReleaseBuild()) {
        ApiClient.ErrorLogger.log(ex)
        AnalyticsProvider.get().logEvent(
          "http_error",
          bundleOf(
              Pair("code", ex.code),
              Pair("message", ex.message ?: "")
          )
        )
        throw ex
      }
      ex?.cause?.printStackTrace()
      throw ex
    }
    if (response.statusCode != 0) throw response.toException()
    // A zero status with null data is still treated as a failure, so callers never receive null.
    response.data ?: throw ServiceException.UnknownErrorFactory.createUnknownError()
  }
}
