package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.State
import com.tellefen.android.core.ui.UiState

/**
 * A value read from a state holder, chosen by [kind]: 13 is the number of items a loaded list
 * state holds (0 before it has loaded), the page count of a pager over those items.
 */
class StateValueLambda(private val state: State<UiState<*, *>?>, private val kind: Int) : () -> Int {
    override fun invoke(): Int = when (kind) {
        13 -> (state.value?.data as List<*>?)?.size ?: 0
        else -> throw IllegalArgumentException("No state value of kind $kind")
    }
}
