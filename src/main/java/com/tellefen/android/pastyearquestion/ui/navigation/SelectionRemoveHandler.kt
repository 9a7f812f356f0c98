/*
 * Removes every occurrence of each given item from the selected list and keeps the order of what
 * remains. The updated list is stored before the view model prepares section index with a
 * PerformanceLambda over the selection and state.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.q0_2
import com.tellefen.android.pastyearquestion.ui.components.PerformanceLambda

class SelectionRemoveHandler(
    private val fragment: PersonalizeFragment,
    private val index: Int,
    private val selected: q0_2<Any?>,
    private val state: q0_2<Any?>,
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        selected.value = (selected.value as List<*>)
            .toMutableList()
            .apply { removeAll(it.toSet()) }
        fragment.viewModel.prepareSection(index, PerformanceLambda(selected, 2, state))
    }
}
