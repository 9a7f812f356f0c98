/*
 * Recomputes an all-selected flag from two observable lists each time it is run as a suspending
 * block.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.MutableState
import com.tellefen.android.core.models.QuestionType
import kotlinx.coroutines.CoroutineScope

class SelectAllStateUpdater(
    private val selectedQTypes: MutableState<List<QuestionType>>,
    private val questionTypes: MutableState<List<QuestionType>?>,
    private val allSelected: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    // Everything counts as selected once the selection covers every available question type
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the sizes are compared: a null list gives false, two empty lists give true (0 ==
        // 0), and 3 selected of 3 available gives true.
        val size = questionTypes.value?.size
        allSelected.value = size != null && selectedQTypes.value.size == size
    }
}
