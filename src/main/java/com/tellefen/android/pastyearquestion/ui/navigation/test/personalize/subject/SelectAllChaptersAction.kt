/*
 * Adds every chapter of a PersonalizedChapter to the view model's chapter selection and keeps
 * chapters that are already selected.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel

class SelectAllChaptersAction(
    private val viewModel: ChapterViewModel,
    private val personalized: PersonalizedChapter
) : Function0<Unit> {
    override fun invoke() {
        val selected = viewModel.getSelectedChapters().toMutableSet()
        // A null chapter list is treated as empty, which leaves the selection unchanged.
        selected.addAll(personalized.chapters.orEmpty())
        viewModel.selectedChapters.value = selected
    }
}
