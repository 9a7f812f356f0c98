/*
 * Shows the test and practice buttons for a chapter's full question set, using the chapter and
 * practice statistics from the fragment's view-model state.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

@Composable
internal fun AllQuestionsComposable(
    fragment: ChapterFragment.AllQuestionsFragment,
) {
    val state by fragment.viewModel.resource.state.collectAsState()
    val chapter = state.data?.chapter
    val pcq = state.data?.pyqPracticeStatistics
    // Each callback is remembered per chapter and fragment, so a chapter that is still null is
    // passed through to the fragment as null.
    val startTest = remember(chapter, fragment) {
        { fragment.startTest(chapter) }
    }
    val startPractice = remember(chapter, fragment) {
        { fragment.startPractice(chapter) }
    }
    TestPracticeButtons(
        null,
        pcqStatistics = pcq,
        startTestOnClick = startTest,
        startPracticeOnClick = startPractice,
    )
}
