/*
 * Adds one chapter to, or removes it from, the view model's chapter selection, depending on the
 * isSelected flag.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel

class ToggleChapterAction(
    private val viewModel: ChapterViewModel,
) : Function2<Boolean, PersonalizedChapter.Chapter, Unit> {
    override fun invoke(isSelected: Boolean, chapter: PersonalizedChapter.Chapter) {
        // Works on a copy; adding a chapter already present or removing an absent one leaves the
        // set unchanged.
        val selected = viewModel.getSelectedChapters().toMutableSet()
        if (isSelected)
            selected.add(chapter)
        else selected.remove(chapter)
        viewModel.selectedChapters.value = selected
    }
}
