package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class SelectAllPapersEffect(
    private val selectedPapers: MutableState<List<String>>,
    private val totalPapers: MutableIntState,
    private val allSelected: MutableState<Boolean>
) {
    fun invoke() {
        // Compares counts only; with zero papers and none selected this is true.
        allSelected.value = (selectedPapers.value.size == totalPapers.intValue)
    }
}
