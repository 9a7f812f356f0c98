/*
 * Loads the user's quizzes page by page through PastQuestionService on the IO dispatcher. Any
 * failure of the call is turned into a ServiceException, which is logged and then rethrown. An
 * HTTP error is parsed from its error body, while other failures become an unknown error, marked
 * as a connection error when offline. A response counts as a page only when its status code is 0,
 * and the outer catch turns each ServiceException into LoadResult.Error.
 */
package com.tellefen.android.pastyearquestion.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import responses.ApiResponse
import responses.PagedResponse
import api.ApiClient
import network.NetworkChecker
import analytics.AnalyticsProvider
import params.AnalyticsParams

class PYQQuizzesRemoteSource : PagingSource<String, Any>() {
    /**
     * A null refresh key makes a refresh reload from the Pager's initial key.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return try {
            val nextPageNumber = params.key

            val apiResponse = try {
                withContext(Dispatchers.IO) {
                    // A null key, as on the first load, is sent as an empty string.
                    PastQuestionService.instance.api
                        .getUserQuizzes(nextPageNumber ?: "")
                }
            } catch (throwable: Throwable) {
                val exception: ServiceException = if (throwable is HttpException) {
                    try {
                        val errorBodyString = throwable.response()?.errorBody()?.string()
                        // Gson returns null for a null body, and a null result falls through to
                        // the unknown error below.
                        val error: ApiResponse? =
                            ApiClient.getGson()
                                .fromJson(
                                    errorBodyString, QuizResponseTypeToken().type
                                )

                        error?.toException()
                            ?: ServiceException.UnknownErrorFactory.createUnknownError()
                    } catch (e: Throwable) {
                        // Any failure while reading or parsing the error body also gives the
                        // unknown error.
                        ServiceException.UnknownErrorFactory.createUnknownError()
                    }
                } else {
                    val exception =
                        ServiceException.UnknownErrorFactory.createUnknownError()
                    // Only non-HTTP failures are checked against connectivity, so an offline
                    // device reports a connection error rather than a generic one.
                    if (!NetworkChecker.isConnected()) {
                        exception.setConnectionError()
                    }
                    exception.setCause(throwable)
                    exception
                }

                // Outside debug builds, the error is logged and sent as an http_error event with
                // its code and message, and a null message is sent as an empty string. In debug
                // builds, only the cause's stack trace is printed, and only the non-HTTP branch
                // sets that cause here.
                if (!ApiClient.isDebug()) {
                    ApiClient.ErrorLogger.log(exception)
                    AnalyticsProvider.getAnalytics().logEvent(
                        "http_error", AnalyticsParams.of(
                            Pair(
                                "code",
                                exception.code
                            ), Pair("message", exception.message ?: "")
                        )
                    )
                } else {
                    exception.cause?.printStackTrace()
                }

                // Rethrowing hands the exception to the outer catch, which returns it as
                // LoadResult.Error.
                throw exception
            }

            @Suppress("UNCHECKED_CAST")
            val result = apiResponse as PagedResponse<Any>

            val statusCode = result.statusCode
            // A null status code or any value other than 0 throws the response's own exception
            // instead of returning a page.
            if (statusCode != null && statusCode == 0) {
                val prevKey = result.tokenPagination?.previousPageToken
                val nextKey = result.tokenPagination?.nextPageToken
                val data = result.results ?: listOf()
                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                throw result.toException()
            }
        } catch (exception: ServiceException) {
            exception.printStackTrace()
            LoadResult.Error(exception)
        }
    }
}
