package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.tellefen.android.core.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The section analysis screen's top bar: the screen's title with a back arrow, then a tab per
 * group that turns the pager to that group's page.
 */
class TestScreenLambda(
    private val pagerState: PagerState,
    private val fragment: TestAnalysisGroupFragment,
    private val groupsState: State<UiState<*, *>?>,
    private val coroutineScope: CoroutineScope,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composehelpers.ComposerCalls.run(composer) {
        val groups = groupsState.value?.data as List<*>?
        Column {
            TopAppBar(
                title = { Text(fragment.arguments?.getString("title").orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                    }
                },
            )
            if (groups != null && groups.size > 1) {
                ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceIn(0, groups.size - 1)) {
                    groups.forEachIndexed { index, group ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                            text = { Text((group as TestAnalysisGroupFragment.GroupViewModel.Group).title) },
                        )
                    }
                }
            }
        }
    }
}
