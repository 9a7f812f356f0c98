package com.tellefen.android.tools.ui.navigation.tracking

/*
 * The chapter tracker's view model and its flows under the names TrackingChapterScreen reads them.
 */

/** The fragment's [TrackingChapterFragment.chapterViewModel]. */
internal val TrackingChapterFragment.viewModel get() = chapterViewModel

/** The chapter's state (its metadata as it loads). */
internal val TrackingChapterFragment.TrackingViewModel.chapterStateFlow get() = chapterState

/** The chapter's topics with their tracking. */
internal val TrackingChapterFragment.TrackingViewModel.topicsFlow get() = topics

/** The chapter's own tracking (stage and revisions). */
internal val TrackingChapterFragment.TrackingViewModel.selectedChapterFlow get() = selectedChapter
