/*
 * Icon button that clears the selected ReportType. It is disabled while the dialog reports that a
 * submission is in progress.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tellefen.android.pastyearquestion.models.ReportType

class ReportSubmitButton(val dialog: ReportQuestionDialog, val questionState: MutableState<ReportType?>) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(
            onClick = {
                questionState.value =null
            },
            enabled = !dialog.isSubmitting.value,
            content = BackAndTitleLambdas.backIconLambda
        )
    }
}
