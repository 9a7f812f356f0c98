/*
 * Pages a list of analyses from the test repository using string page tokens. Each load passes the
 * current key to loadAnalyses and turns the response's results and previous and next tokens into a
 * page. A signed-out user gets one empty page with no keys, so paging stops there.
 */
package com.tellefen.android.tests.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ServiceException

import api.ApiHolder

class TestHistoryRemoteSource : PagingSource<String, Any>() {

    override suspend fun load(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, Any> {
        return try {
            if (!EGAuth.isLoggedIn())
                return PagingSource.LoadResult.Page(emptyList(), null, null)

            val response = ApiHolder.testRepository.loadAnalyses(params.key)

            // Null results become an empty list, and a null token on either side ends paging in
            // that direction.
            PagingSource.LoadResult.Page(
                data = response.results ?: emptyList(),
                prevKey = response.tokenPagination?.previousPageToken,
                nextKey = response.tokenPagination?.nextPageToken
            )

        } catch (e: ServiceException) {
            e.printStackTrace()
            // Only ServiceException is caught and returned as an Error result; other exceptions
            // propagate out of load.
            PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * With a null refresh key, a refresh reloads from the initial key, not the current position.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }
}
