/*
 * Keeps an all-selected flag in step with a paper selection and can serve as a coroutine effect
 * body that ignores its scope.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SelectAllPapersEffect(
    private val selectedPapers: MutableState<List<String>>,
    private val totalPapers: MutableIntState,
    private val allSelected: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** The papers card's effect ([PersonalizeContent]), run when the selection changes. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    fun invoke() {
        // Compares counts only, so 3 selected of 3 total sets true and 2 of 3 sets false.
        allSelected.value = (selectedPapers.value.size == totalPapers.intValue)
    }
}
