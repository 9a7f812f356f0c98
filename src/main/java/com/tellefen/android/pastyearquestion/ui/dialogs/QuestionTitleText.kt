/*
 * Title slot that shows the selected ReportType's title, or empty text when the selection is null.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tellefen.android.pastyearquestion.models.ReportType

class QuestionTitleText(val selectedQuestion: MutableState<ReportType?>) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            selectedQuestion.value?.title ?: ""
        )
    }
}
