/*
 * Composes one Material tab for each key of the grouped questions map, in the map's key order. A
 * tab is selected when its index equals the pager's current page. Nothing is drawn while the map
 * is null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.navigation.PagerScrollAction
import kotlinx.coroutines.CoroutineScope

    class TabRowLambda(
        val pagerState: PagerState,
        val groupsState: State<Map<String, MutableList<PastYearQuestion>>?>,
        val scope: CoroutineScope
    ) {

    @Composable
    operator fun invoke() {
        val keys = this.groupsState.value?.keys
        if (keys != null) {
            keys.forEachIndexed { index, name ->
                val checked = pagerState.currentPage == index
                // Remembered per scope, pager and index, so recompositions reuse the same click
                // handler that moves the pager to this tab's index.
                val onClick = remember(scope, pagerState, index) {
                    PagerScrollAction(scope, pagerState, index, 3)
                }
                Tab(
                    selected = checked,
                    onClick = onClick,
                    text = { Text(name) }
                )
            }
        }
    }
}
