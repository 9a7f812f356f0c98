/*
 * Merges the given items into the selected list through a set. Items already present keep their
 * order, new ones are appended, and duplicates are dropped. The state is written before the view
 * model prepares section index with a PaperFilterLambda.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.q0_2

class SelectionAddHandler(
    private val fragment: PersonalizeFragment,
    private val index: Int,
    private val selected: q0_2<Any?>,
    private val state: q0_2<Any?>,
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        selected.value = (selected.value as List<*>)
            .toMutableSet()
            .apply { addAll(it) }
            .toList()
        fragment.viewModel.prepareSection(index, PaperFilterLambda(selected, state, 0))
    }
}
