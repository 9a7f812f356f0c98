/*
 * Shows the fragment group view model's paged items in a lazy list with pull-to-refresh. On each
 * composition it collects the paging flow and derives the refreshing flag from the refresh load
 * state. That flag and a remembered callback drive the pull-refresh state, the gesture modifier
 * and the indicator. Row content is built once for each pair of paging items and fragment and kept
 * with remember.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import actions.PagingItemsAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupLambda

class BookmarkListContent2(val fragment: BookmarkGroupsFragment.SingleGroupFragment) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        val lazyPagingItems = fragment.groupViewModel.value.stateHolder.value.collectAsLazyPagingItems()
        // This is true only while the refresh load state is Loading, so append or prepend loads do
        // not show the indicator.
        val refreshing = lazyPagingItems.loadState.refresh is androidx.paging.LoadState.Loading
        // This is keyed on lazyPagingItems, so a new paging items instance gets a new callback
        // instead of keeping one bound to the old list.
        val onRefresh = remember(lazyPagingItems) { PagingItemsAction(lazyPagingItems, 1) }
        val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
        // The indicator is the last child, so it draws over the list, and TopCenter places it at
        // the top middle.
        Box(Modifier.pullRefresh(pullRefreshState), contentAlignment = Alignment.TopCenter) {
            // The saved list position is only reused once there are items to show
            val listState = if (lazyPagingItems.itemCount > 0) {
                fragment.groupViewModel.value.listState
            } else {
                rememberLazyListState()
            }
            val content = remember(lazyPagingItems, fragment) {
                LoginSignupLambda(lazyPagingItems, 4, fragment)
            }
            // The bottom padding of 62dp is wider than the 8dp on the other sides, and 8dp also
            // separates the items.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 62.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = content
            )
            // This repeats the refresh-is-Loading test used for `refreshing`, so the indicator and
            // the gesture state always agree.
            PullRefreshIndicator(lazyPagingItems.loadState.refresh is androidx.paging.LoadState.Loading, pullRefreshState)
        }
    }
}
