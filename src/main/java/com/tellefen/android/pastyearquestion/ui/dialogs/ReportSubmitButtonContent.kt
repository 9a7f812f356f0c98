/*
 * Content for the report dialog's save button. It shows a progress spinner while the dialog is
 * submitting and the save_note label otherwise.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tellefen.android.pastyearquestion.R

class ReportSubmitButtonContent(val dialog: ReportQuestionDialog) :
    @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        if (dialog.isSubmitting.value) {
            // The spinner uses LocalContentColor, so it takes the same color the label text would
            // have inside the button.
            CircularProgressIndicator(
                color = LocalContentColor.current
            )
        } else {
            Text(
                stringResource(R.string.save_note)
            )
        }
    }
}
