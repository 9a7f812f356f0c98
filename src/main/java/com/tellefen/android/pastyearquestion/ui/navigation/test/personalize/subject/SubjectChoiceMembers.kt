package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel

/*
 * One row of a chapter list drawn by its renderer, as ChapterListContent and the subject pages call it.
 */

private typealias ChapterRowRenderer = SubjectItemRenderer
private typealias TypeRowRenderer = OptionItemRenderer

/** One chapter group of a list ([item], a PersonalizedChapter), drawn by [SubjectItemRenderer]. */
@Composable
fun LazyItemScope.SubjectItemRenderer(item: Any?, viewModel: ChapterViewModel) =
    ChapterRowRenderer(listOf(item), viewModel)(this, 0, currentComposer, 0)

/** One question type of a list ([item], a PersonalizedQuestionType), drawn by [OptionItemRenderer]. */
@Composable
fun LazyItemScope.OptionItemRenderer(item: Any?, viewModel: ChapterViewModel) =
    TypeRowRenderer(listOf(item), viewModel)(this, 0, currentComposer, 0)

/** One paper group of a list ([item], a PersonalizedPaper), drawn by [TopicItemRenderer]. */
@Composable
fun LazyItemScope.TopicItemRenderer(item: Any?, viewModel: ChapterViewModel) =
    PaperRowRenderer(listOf(item), viewModel)(this, 0, currentComposer, 0)

private typealias PaperRowRenderer = TopicItemRenderer
