package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.MutableState

/**
 * The papers card's select-all check box ([PersonalizeContent]): ticked, every paper of every year
 * is chosen (a title listed under two years twice, as the load chooses them all,
 * [PapersLoadingCoroutine]); unticked, none; a null year list chooses none. Then [onChanged] runs
 * (the page's questions are prepared again). [kind] is the kind the card builds it with (1).
 */
class TogglePapersCallback(
    private val onChanged: () -> Unit,
    private val years: MutableState<List<Pair<Int, List<Pair<String, Int>>>>?>,
    private val selected: MutableState<List<String>>,
    @Suppress("unused") private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        selected.value = if (checked) years.value.orEmpty().flatMap { (_, papers) -> papers.map { it.first } } else emptyList()
        onChanged()
    }
}
