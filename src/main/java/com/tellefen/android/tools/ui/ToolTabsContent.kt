/*
 * Builds a fixed Progress tab at pager position 0, followed by one tab per loaded entry. Each tab
 * is marked selected by comparing its position with pagerState.j() and gets a click handler that
 * holds the coroutine scope and pager state.
 */
package com.tellefen.android.tools.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.remember
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterTaskAction
import com.tellefen.android.subscription.ui.navigation.ToolsKoinComponent
import kotlinx.coroutines.CoroutineScope
import model.ToolTab
import composehelpers.j

@Composable
internal fun ToolTabsContent(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    state: androidx.compose.runtime.State<UiState<List<ToolTab>, *>>
) {
    // Only this tab is shown while state.value.data is null.
    Tab(
        selected = pagerState.j() == 0,
        onClick = remember(coroutineScope, pagerState) { ToolsKoinComponent(coroutineScope, pagerState, 1) },
        text = { Text("Progress") }
    )

    // One more tab per loaded entry
    state.value.data?.let { tabs ->
        tabs.forEachIndexed { index, tab ->
            val targetIndex = index + 1 // Offset by the fixed first tab
            // List index 0 sits at pager position 1, so selection uses targetIndex while the
            // handler receives the list index. Each handler is remembered per scope, pager and
            // index.
            Tab(
                selected = targetIndex == pagerState.j(),
                onClick = remember(coroutineScope, pagerState, index) {
                    ChapterTaskAction(coroutineScope, pagerState, index)
                },
                text = { Text(tab.title) }
            )
        }
    }
}
