/*
 * Builds the header above the task-group pager: a flat top app bar with a back arrow and the
 * new-group action, then a scrollable tab row whose selected tab follows the pager's current page.
 * The tabs come from the view model's group list, which is collected as state so the row
 * recomposes when the list changes. They also receive the pager state and a coroutine scope tied
 * to this composition.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tools.ui.ToolTabsContent

@Composable
internal fun TaskGroupsPagerContent(
    pagerState: PagerState,
    fragment: TaskGroupsFragment,
    titleState: MutableState<String>
) {
    Column(
        Modifier.fillMaxWidth(1.0f)
    ) {

        TopAppBar(
            title = TasksTitleContent,
            navigationIcon = {
                arrowBackLeftToolTab(fragment)
            },
            actions = {
                TopAppBarActions(
                    fragment = fragment
                )
            },
            elevation = 0.dp
        )
        // Coroutines launched in this scope are cancelled when this header leaves the composition.
        val scope = rememberCoroutineScope()
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            indicator = { tabPositions ->
                TabIndicatorContent(
                    pagerState,
                    tabPositions
                )
            }
        ) {
            ToolTabsContent(
                scope,
                pagerState, fragment.viewModel.groups.stateFlow.collectAsState()
            )
        }
    }
}
