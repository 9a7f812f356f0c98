/*
 * Wraps the top bar and tab row in one raised surface and passes every argument unchanged to
 * QuizHomePagerContent.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Elevated header of the quiz home screen.
 */
@Composable
internal fun QuizHomeContent(
    pagerState: PagerState,
    quizHomeFragment: QuizHomeFragment,
    tabTitles: Array<String>,
    coroutineScope: CoroutineScope
) {
    // The 2.5dp elevation casts a shadow under the whole column, tab row included, not just the
    // top bar.
    Surface(elevation = 2.5.dp) {
        QuizHomePagerContent(pagerState, quizHomeFragment, tabTitles, coroutineScope)
    }
}
