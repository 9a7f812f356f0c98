/*
 * Loads pages for one bookmark id through PracticeSessionRemoteSync.fetchSession, using the Paging
 * key as a page token. The response's previous and next tokens become the keys of each page. A
 * ServiceException becomes LoadResult.Error; any other throwable escapes load.
 */
package com.tellefen.android.pastyearquestion.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.impl.PracticeSessionRemoteSync
import responses.PagedResponse

class BookmarkQuestionsRemoteSource(private val bookmarkId: String) :
    PagingSource<String, Any>() {
    /**
     * Returning null makes a refresh start again from the Pager's initial key rather than near the
     * last item viewed.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return try {
            val nextPageNumber = params.key
            @Suppress("UNCHECKED_CAST")
            val result = PracticeSessionRemoteSync.fetchSession(
                bookmarkId,
                nextPageNumber
            ) as PagedResponse<Any>

            val prevKey = result.tokenPagination?.previousPageToken
            val nextKey = result.tokenPagination?.nextPageToken
            // A missing results list gives an empty page, and missing tokens end paging in that
            // direction.
            val data = result.results ?: listOf<Any>()
            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: ServiceException) {
            LoadResult.Error(exception)
        }
    }
}
