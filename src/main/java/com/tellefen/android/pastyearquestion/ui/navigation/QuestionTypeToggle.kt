/*
 * Updates the view model's selected group ids when a bookmark group is toggled: on true it adds
 * the group's id, on false it removes it, and either way it publishes a new list to
 * selectedGroupIdsState.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import kotlin.jvm.functions.Function1

class QuestionTypeToggle(
    val fragment: SyncFragment,
    val item: PastYearQuestionBookmarkGroup
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val selectedGroups = item
        val bundle = fragment

        // p1 must be a non-null Boolean or the cast throws. Adding goes through a set, so [3, 5]
        // plus 5 stays [3, 5], while removal drops only the first matching id.
        if (p1 as Boolean) {
            val viewModel = bundle.viewModel
            val existingSet = bundle.viewModel.selectedGroupIds.toMutableSet()
            existingSet.add(selectedGroups.groupId)
            viewModel.selectedGroupIdsState.value = existingSet.toList()
        } else {
            val viewModel = bundle.viewModel
            val existingList = bundle.viewModel.selectedGroupIds.toMutableList()
            existingList.remove(selectedGroups.groupId)
            viewModel.selectedGroupIdsState.value = existingList
        }
    }
}
