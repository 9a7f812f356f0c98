package com.tellefen.android.metadata.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import exam.content.Exam
import exam.content.ExamGroup

/** A group's header, as the grouped chooser grid ([ExamGridContent], [ExamSectionHeader]) reads it: its exam group (none in the single-group list). */
val ChooseExamFragment.ViewModel.Group.header: ExamGroup? get() = group

/** One exam's cell of the grouped chooser grid ([ExamGridContent]): the chooser grid's cell ([ChooseExamGridItem]) for [exam]. */
@Composable
fun LazyGridItemScope.ExamGridItem(
    exam: Exam,
    currentStream: Exam?,
    animateBorder: Animatable<Float, AnimationVector1D>,
    fragment: ChooseExamFragment,
) = ChooseExamGridItem(listOf(exam), currentStream, animateBorder, fragment).invoke(this, 0, currentComposer, 0)
