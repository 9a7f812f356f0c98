package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel

/*
 * What the personalised test's subject steps read besides their screens: the chosen question count,
 * the cap on it, and the two out-of-syllabus conditions the papers step loads with.
 */

object SubjectScreens {
    /** The question count held in [state] (an Int or a Long), as a Long. */
    fun currentCount(state: State<*>): Long = (state.value as Number).toLong()

    /** [PreparePage] in the call form the decompiled lambdas use (composer and changed flags). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun preparePage(chapterViewModel: ChapterViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
        composehelpers.ComposerCalls.run(composer) { PreparePage(chapterViewModel) }

    /** [ChaptersPage] in the call form the decompiled lambdas use (composer and changed flags). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun chaptersPage(
        viewModel: MultipleSubjectsFragment.ViewModel,
        onData: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = composehelpers.ComposerCalls.run(composer) { ChaptersPage(viewModel, onData) }
}

/** The most questions a test can take from this subject: all the questions of its chosen types. */
val ChapterViewModel.maxCount: Long
    get() = getSelectedQuestionTypes().sumOf { it.count }

/** Whether the reader includes out-of-syllabus questions (the exam's default until changed). */
val MultipleSubjectsFragment.ViewModel.primaryEnabled: State<Boolean>
    get() = outOfSyllabus

/** Whether the exam offers out-of-syllabus questions at all: its subjects came with that option. */
val MultipleSubjectsFragment.ViewModel.secondaryEnabled: State<Boolean>
    get() = mutableStateOf(uiState.value.data?.options != null)
