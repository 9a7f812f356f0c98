/*
 * Scrolls a papers grid to the fragment's current paper, but only while the grid is at or near its
 * top, so a user who has scrolled further is not moved.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import exam.content.Paper
import models.SpaceNotice as Notice

internal suspend fun ScrollToCurrentCoroutine(
    state: LazyGridState,
    notices: List<Notice>,
    data: State<Map<String, List<Paper>>>,
    fragment: PapersFragment,
) {
    // Row index counts the notices row and one header row per group.
    var index = if (notices.isNotEmpty()) 1 else 0
    var found = false
    groups@ for (entry in data.value.entries) {
        for (paper in entry.value) {
            // Example: with notices present and groups A (2 papers) and B (3 papers), B's second
            // paper gives 1+2+1+2 = 6, matching rows notices 0, header A 1, A papers 2-3, header B
            // 4, B papers 5-6.
            index += 1
            if (paper.key == fragment.paperId) {
                found = true
                break@groups
            }
        }
        index += 1
    }
    index = if (found) {
        index
    } else {
        -1
    }
    // With no match, the grid goes to the notices row if there are notices; otherwise it stays
    // put.
    if (state.firstVisibleItemIndex == 0 || state.firstVisibleItemIndex == 1) {
        when {
            index >= 0 -> state.scrollToItem(index)
            notices.isNotEmpty() -> state.scrollToItem(0)
        }
    }
}
