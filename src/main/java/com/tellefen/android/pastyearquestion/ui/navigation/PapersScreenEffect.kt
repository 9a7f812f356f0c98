package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import exam.content.Paper
import kotlinx.coroutines.CoroutineScope

/**
 * Once the papers are on screen, scrolls the grid to the paper the screen was opened for
 * ([PapersFragment.paperId], a paper's metaId), counting the notices row and each year's header
 * before it; does nothing when no paper was asked for or the exam does not hold it.
 */
class PapersScreenEffect(
    private val gridState: LazyGridState,
    private val notices: List<*>,
    private val papers: State<*>,
    private val fragment: PapersFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paperId = fragment.paperId ?: return
        @Suppress("UNCHECKED_CAST")
        val byYear = papers.value as Map<String, List<Paper>>? ?: return
        var index = if (notices.isEmpty()) 0 else 1
        for (group in byYear.values) {
            index++
            val position = group.indexOfFirst { it.metaId == paperId }
            if (position >= 0) {
                gridState.scrollToItem(index + position)
                return
            }
            index += group.size
        }
    }
}
