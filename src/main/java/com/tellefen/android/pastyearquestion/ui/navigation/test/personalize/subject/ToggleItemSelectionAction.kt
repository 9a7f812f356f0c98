/*
 * Flips whether the bound question type is in the view model's selected question types each time
 * it is invoked.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel

class ToggleItemSelectionAction(
    private val viewModel: ChapterViewModel,
    private val questionType: PersonalizedQuestionType,
) : Function0<Unit> {
    override fun invoke() {
        val type = questionType
        val selected = viewModel.getSelectedQuestionTypes().toMutableSet()
        // Example: with {A} selected, invoking for A yields {}, and invoking again yields {A}.
        if (viewModel.getSelectedQuestionTypes().contains(type).not())
            selected.add(type)
        else selected.remove(type)
        viewModel.selectedQuestionTypes.value = selected
    }
}
