/*
 * Title slot for the note dialog. It reads isUpdate during composition and picks "Update note"
 * when the flag is true and "Add note" otherwise.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AddOrUpdateNoteTitle(val isUpdate: MutableState<Boolean>) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            if (isUpdate.value) {
                "Update note"
            } else {
                "Add note"
            }
        )
    }
}
