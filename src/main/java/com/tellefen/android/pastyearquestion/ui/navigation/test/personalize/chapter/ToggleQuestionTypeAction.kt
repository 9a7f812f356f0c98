/*
 * Toggles one question type in the view model's selected topics on each call.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType

internal class ToggleQuestionTypeAction(
    private val fragment: QuestionTypesFragment, private val questionType: PersonalizedQuestionType
) : Function0<Unit> {
    override fun invoke() {
        // Assigns a changed copy, so remember keys on selectedTopics see an unequal set;
        // membership is checked on the old set.
        fragment.viewModel.selectedTopics = fragment.viewModel.selectedTopics.toMutableSet().apply {
            if (fragment.viewModel.selectedTopics.contains(questionType)) {
                remove(questionType)
            } else {
                add(questionType)
            }
        }
    }
}
