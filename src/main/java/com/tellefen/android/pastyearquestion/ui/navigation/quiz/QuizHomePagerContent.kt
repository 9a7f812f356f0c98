package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabRow
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Top bar of the quiz home screen followed by the row of tabs for the pager.
 */
@Composable
internal fun QuizHomePagerContent(
    pagerState: PagerState,
    quizHomeFragment: QuizHomeFragment,
    tabTitles: Array<String>,
    coroutineScope: CoroutineScope
) {
    Column {
        // The surrounding surface supplies the elevation, so the bar itself stays flat.
        TopAppBar(
            title = QuizComposables.topBarTitle,
            navigationIcon = { QuizHomeOverlay(quizHomeFragment)(currentComposer, 0) },
            elevation = 0.dp
        )
        // The selected tab is read from the pager, so the highlight follows the page shown however
        // the page changes.
        TabRow(selectedTabIndex = pagerState.currentPage) {
            QuizTabRow(tabTitles, pagerState, coroutineScope)(currentComposer, 0)
        }
    }
}
