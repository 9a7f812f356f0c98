/*
 * Adds every paper of a PersonalizedPaper to the view model's paper selection and keeps papers
 * that are already selected.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel

class SelectAllTopicsAction(
    private val viewModel: ChapterViewModel,
    private val personalized: PersonalizedPaper
) : Function0<Unit> {
    override fun invoke() {
        val selected = viewModel.getSelectedPapers().toMutableSet()
        // Set semantics drop duplicates, and a null paper list adds nothing.
        selected.addAll(personalized.papers.orEmpty())
        viewModel.selectedPapers.value = selected
    }
}
