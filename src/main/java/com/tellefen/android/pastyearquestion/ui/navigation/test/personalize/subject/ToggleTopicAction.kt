/*
 * Adds one paper to, or removes it from, the view model's paper selection, according to the
 * isSelected flag.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel

class ToggleTopicAction(
    private val viewModel: ChapterViewModel,
) : Function2<Boolean, PersonalizedPaper.Paper, Unit> {
    override fun invoke(isSelected: Boolean, chapter: PersonalizedPaper.Paper) {
        val selected = viewModel.getSelectedPapers().toMutableSet()
        if (isSelected)
            selected.add(chapter)
        else selected.remove(chapter)
        // A new set is assigned rather than the current one being mutated; duplicate adds and
        // absent removals change nothing.
        viewModel.selectedPapers.value = selected
    }
}
