package com.tellefen.android.metadata.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.ui.callbacks.SwitchingCallback
import com.tellefen.android.design.compose.addNoticeItems
import composehelpers.ComposerCalls
import kotlinx.coroutines.CoroutineScope
import models.SpaceNotice

/**
 * The chapters screen's grid (ChaptersScreen): the screen's notices over the full width, then each
 * group's title over the full width and its chapters, each drawn by the fragment's [ChaptersFragment.ChapterScreen];
 * "No Chapters Found" (ChaptersComposables) when no chapter is left to list.
 */
class ChaptersGridContent(
    private val notices: List<SpaceNotice>,
    private val groups: State<List<ChaptersFragment.ChaptersViewModel.Group>?>,
    private val fragment: ChaptersFragment,
    private val wideLayout: Boolean,
    private val fragmentManager: FragmentManager,
    private val navController: NavController,
) : Function1<LazyGridScope, Unit> {

    override fun invoke(grid: LazyGridScope) {
        grid.addNoticeItems("notice", notices)
        if (groups.value?.isEmpty() == true) {
            grid.item(key = "empty", span = { GridItemSpan(maxLineSpan) }, content = ComposerCalls.slot(ChaptersComposables.emptyChaptersLambda))
        }
        groups.value.orEmpty().forEach { group ->
            group.group?.let { chapterGroup ->
                grid.item(key = "group-" + chapterGroup.metaId, span = { GridItemSpan(maxLineSpan) }) {
                    Text(chapterGroup.title, Modifier.padding(8.dp), style = MaterialTheme.typography.h6)
                }
            }
            grid.items(group.chapters, key = { it.metaId }) { chapter ->
                fragment.ChapterScreen(Modifier.fillMaxWidth(), chapter, wideLayout, fragmentManager, navController)
            }
        }
    }
}

/**
 * The chapters screen's top bar, under the activity's own (which shows the title and back): the
 * part's toolbar actions and, once the part opens it, the search field (its text set through
 * SwitchingCallback kind 7), closed by ChaptersComposables' close button.
 */
class ChaptersTopBar(
    private val fragment: ChaptersFragment,
    @Suppress("unused") private val navController: NavController,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = ComposerCalls.run(composer) {
        val query by fragment.viewModel.searchQuery.collectAsState()
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) { with(fragment) { ToolbarActions() } }
            query?.let { text ->
                OutlinedTextField(text, SwitchingCallback(7, fragment), Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    placeholder = { Text("Search chapters") }, singleLine = true,
                    trailingIcon = {
                        IconButton(onClick = { fragment.viewModel.searchQuery.value = null }, content = ComposerCalls.slot(ChaptersComposables.closeLambda))
                    })
            }
        }
    }
}

/**
 * Scrolls the chapters grid back to its top once a new list has come ([scrollPending] is set anew
 * each time the chapters change), then clears the flag.
 */
class ScrollToTopCoroutine(
    private val scrollPending: MutableState<Boolean>,
    private val gridState: LazyGridState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (scrollPending.value) {
            gridState.scrollToItem(0)
            scrollPending.value = false
        }
    }
}
