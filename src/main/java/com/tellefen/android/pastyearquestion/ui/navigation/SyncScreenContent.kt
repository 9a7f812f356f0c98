/*
 * Draws the sync screen from the fragment's view model by reading syncState with lifecycle
 * awareness and choosing between a centered spinner, the loaded layout and the shared error view.
 * The loaded layout is a column whose upper part pages between bookmark-group and test pages and
 * whose lower card holds the sync controls from SyncStatusContent. The page list is rebuilt on
 * each recomposition from testCount and bookmarkGroupCount, so the pager's page count follows
 * those counters.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import com.tellefen.android.pastyearquestion.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SyncScreenContent(fragment: SyncFragment) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started; reading
    // .value makes this composable recompose whenever the state changes.
    val uiState = fragment.viewModel.syncState.collectAsStateWithLifecycle().value
    // A null state, or one for which q_2.C(status) is true, falls through to the spinner in the
    // else branch.
    if (uiState != null && !q_2.C(uiState.status)) {
        val data = uiState.data
        val isSuccess = q_2.E(uiState.status)
        // The main layout is built only when q_2.E(status) is true and data is present; otherwise
        // only the ErrorContent call below runs for this state.
        if (isSuccess && data != null) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.weight(1f).fillMaxWidth(1.0F).padding(8.dp)
                ) {
                    // When both counters are zero the upper area stays empty but still takes its
                    // weighted space, which keeps the status card at the bottom.
                    if (fragment.viewModel.testCount.intValue > 0 || fragment.viewModel.bookmarkGroupCount.intValue > 0) {
                        // Page order is fixed: bookmark groups first, then tests. With testCount 3
                        // and bookmarkGroupCount 0 the list is ["Tests"], giving one page and no
                        // tab row.
                        val mutableList: MutableList<String> = ArrayList()
                        if (fragment.viewModel.bookmarkGroupCount.intValue > 0) {
                            mutableList.add("Bookmark Groups")
                        }
                        if (fragment.viewModel.testCount.intValue > 0) {
                            mutableList.add("Tests")
                        }
                        // pageCount is a lambda, so the pager reads the current list size; the tab
                        // row and the pager share this state, keeping tab selection and swiping in
                        // step.
                        val pagerState = rememberPagerState(pageCount = { mutableList.size })
                        val coroutineScope = rememberCoroutineScope()
                        // Tabs are only shown when there is more than one page to switch between
                        if (mutableList.size > 1) {
                            Card(modifier = Modifier.fillMaxWidth(1.0f)) {
                                PaperTabRowContent(pagerState, mutableList, coroutineScope)
                            }
                        }
                        // TabPagerContent receives the list and the page index, so each page is
                        // resolved against the same title order the tabs use.
                        HorizontalPager(state = pagerState) { page ->
                            TabPagerContent(mutableList, fragment, page)
                        }
                    }
                }
                // Placed after the weighted column, this card keeps its natural height and sits at
                // the bottom of the screen.
                Card(modifier = Modifier.fillMaxWidth(1.0f)) {
                    SyncStatusContent(fragment)
                }
            }
        }
        // ErrorContent receives the whole uiState and a builder whose retry action calls
        // viewModel.retry(), with the error_sync_network string as its message.
        ErrorContent(
            modifier = Modifier.fillMaxSize(),
            state = uiState,
            builder = DesignDialog.ErrorControllerBuilder(
                retryAction = {
                    fragment.viewModel.retry()
                }, errorMessage = R.string.error_sync_network
            )
        )
    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
        }
    }
}
