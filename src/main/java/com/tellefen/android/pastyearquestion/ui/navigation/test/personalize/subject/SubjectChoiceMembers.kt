package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import exam.content.Subject

/*
 * The multi-subject pieces' calls in the forms they are written in: the chosen subjects as a list
 * (SubjectItemContent) and one row of a chapter list drawn by its renderer (ChapterListContent).
 */

/**
 * The chosen subjects, the keys of [MultipleSubjectsFragment.ViewModel.selectedSubjects], as a list.
 * Setting it drops the subjects left out and gives each newly chosen one a fresh ChapterViewModel;
 * a subject still chosen keeps its own, with its picks.
 */
var SnapshotStateMap<Subject, ChapterViewModel>.value: List<Subject>
    get() = keys.toList()
    set(subjects) {
        keys.retainAll(subjects.toSet())
        subjects.forEach { getOrPut(it) { ChapterViewModel() } }
    }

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
