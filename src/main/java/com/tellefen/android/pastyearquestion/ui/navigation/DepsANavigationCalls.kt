package com.tellefen.android.pastyearquestion.ui.navigation

import com.tellefen.android.pastyearquestion.ui.components.PerformanceLambda

/**
 * prepareSection with the decompiled kind-switch filter (PerformanceLambda kind 2), which answers
 * whether a question stays as an untyped Boolean.
 */
fun PersonalizeFragment.ViewModel.prepareSection(position: Int, filter: PerformanceLambda) =
    prepareSection(position) { filter(it) as Boolean }

/** The buckets screen's view model as the lazy holder the bucket loader reads it through. */
val ChapterFragment.BucketsFragment.bucketsViewModel: Lazy<ChapterFragment.BucketsFragment.BucketsViewModel>
    get() = lazyOf(viewModel)

/** Opens the chapter's questions through this fragment's navigation. */
fun ChaptersFragment.openChapter(chapter: exam.content.Chapter) =
    with(this) { androidx.navigation.fragment.NavHostFragment.findNavController(this).openChapter(chapter) }

/** A paper's key (its "key" field, held as [exam.content.Paper.id]). */
val exam.content.Paper.key: String
    get() = id

/** One mock test's card as the decompiled grid and list items call it (composer, changed flags). */
@Suppress("UNCHECKED_CAST")
fun SubjectsAndPapersFragment.MockTestsFragment.MockTestsScreen(
    modifier: androidx.compose.ui.Modifier,
    test: com.tellefen.android.tests.models.TestInfo,
    progress: Map<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = composehelpers.ComposerCalls.run(composer) {
    MockTestsScreen(modifier, test, progress as Map<String, com.tellefen.android.tests.models.TestSeriesInfo>)
}

/** A mock test's id under its JSON key name, as the section refresh reads it. */
val com.tellefen.android.tests.models.TestInfo.test_id: String
    get() = testId

/**
 * Waits for the attempt the test screen is submitting (its sync job) to reach the server, so the
 * refreshed mock tests count it.
 */
suspend fun com.tellefen.android.tests.ui.viewmodels.TestViewModel.submitPendingAttempt() {
    syncJob?.join()
}
