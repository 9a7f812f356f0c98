package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The question-type chooser's effect (QuestionTypeContent), run when the chosen types change: its
 * select-all toggle shows whether every offered type is chosen (none offered: not all chosen).
 */
@Suppress("UNUSED_PARAMETER")
fun SelectAllSyncEffect(
    selected: State<List<*>>,
    offered: State<List<*>?>,
    selectAll: MutableState<*>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val all = offered.value
    @Suppress("UNCHECKED_CAST")
    (selectAll as MutableState<Boolean>).value = !all.isNullOrEmpty() && selected.value.containsAll(all)
}
