/*
 * Toggle handler for one test: checking adds the test's id to the view model's current selection
 * and unchecking removes it, and either way the new list is written to selectedGroupIdsState.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

class SyncSubjectToggle(
    val fragment: SyncFragment,
    val test: PastYearQuestionTest
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        if (checked) {
            val viewModel = fragment.viewModel
            // Adding goes through a set, so checking an already selected id does not duplicate it,
            // and existing ids keep their order.
            val mutableSet = fragment.viewModel.currentSelection().toMutableSet()
            mutableSet.add(test.testId)
            val asList = mutableSet.toList()
            viewModel.selectedGroupIdsState.value = asList
        } else {
            val viewModel = fragment.viewModel
            val mutableList = fragment.viewModel.currentSelection().toMutableList()
            // remove drops only the first matching id; if the id is absent, the list is stored
            // unchanged.
            mutableList.remove(test.testId)
            viewModel.selectedGroupIdsState.value = mutableList
        }
    }
}
