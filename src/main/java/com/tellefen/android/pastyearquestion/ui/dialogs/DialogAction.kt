package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.lifecycle.viewModelScope

/** The bookmark dialog's actions, by [kind]: 0 loads the question and the groups again (its error panel's retry). */
class DialogAction(val dialog: AddQuestionToBookmarkGroupDialog, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dialog.viewModel.let { it.uiData.load(it.viewModelScope, dialog.requireArguments()) }
            else -> throw IllegalArgumentException("No bookmark dialog action of kind $kind")
        }
    }
}
