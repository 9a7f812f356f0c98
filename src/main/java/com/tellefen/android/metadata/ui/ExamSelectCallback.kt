/*
 * When invoked, this callback stores its exam as the view model's selected exam.
 */
package com.tellefen.android.metadata.ui

import exam.content.Exam

class ExamSelectCallback(
    val exam: Exam,
    val fragment: ChooseExamFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.selectedExam.value = exam
    }
}
