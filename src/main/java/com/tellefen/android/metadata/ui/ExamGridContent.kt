/*
 * Fills a lazy grid as a function object. It adds header notices first, then each group's optional
 * full-width header followed by that group's exams, then footer notices. Every exam item gets the
 * same selector exam, border animatable and fragment instances.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.tellefen.android.design.compose.addNoticeItems
import exam.content.Exam

class ExamGridContent(
    val headerItems: List<Any>,
    val groups: List<ChooseExamFragment.ViewModel.Group>,
    val footerItems: List<Any>,
    val examSelector: Exam,
    val borderAnimatable: Animatable<Float, AnimationVector1D>,
    val fragment: ChooseExamFragment
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        scope.addNoticeItems("notice", headerItems)
        for (group in groups) {
            // A group without a header contributes only its exam cells.
            if (group.header != null) {
                // Group headers take the whole grid row.
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    ExamSectionHeader(group)
                }
            }
            val exams = group.exams
            // No key is passed, so exam cells are tracked by their position in the grid.
            scope.items(exams) { exam ->
                ExamGridItem(
                    exam,
                    examSelector,
                    borderAnimatable,
                    fragment
                )
            }
        }
        // Footer notices go in after all groups, under a different string argument than the header
        // notices.
        scope.addNoticeItems("notice-b", footerItems)
    }
}
