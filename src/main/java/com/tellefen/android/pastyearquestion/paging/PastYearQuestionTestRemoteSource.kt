/*
 * Loads pages of questions for one test id through BookmarkQuestionSafeCalls.fetchRemoteTests,
 * using the Paging key as a page token. It maps the response's previous and next tokens to page
 * keys. A ServiceException is printed and returned as LoadResult.Error.
 */
package com.tellefen.android.pastyearquestion.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.impl.BookmarkQuestionSafeCalls
import responses.PagedResponse

class PastYearQuestionTestRemoteSource(private val testId: String) :
    PagingSource<String, Any>() {
    /**
     * With a null refresh key, a refresh restarts from the Pager's initial key.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return try {
            val nextPageNumber = params.key
            @Suppress("UNCHECKED_CAST")
            val result =
                BookmarkQuestionSafeCalls.fetchRemoteTests(testId, nextPageNumber) as PagedResponse<Any>

            val prevKey = result.tokenPagination?.previousPageToken
            val nextKey = result.tokenPagination?.nextPageToken
            // A null results list gives an empty page, and null tokens stop paging that way.
            val data = result.results ?: listOf<Any>()
            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: ServiceException) {
            exception.printStackTrace()
            LoadResult.Error(exception)
        }
    }
}
