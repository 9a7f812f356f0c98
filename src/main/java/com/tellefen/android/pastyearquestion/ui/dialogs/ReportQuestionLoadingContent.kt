package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.ReportType

/**
 * The first panel of [ReportQuestionDialog]: the report types the server offers, each with its
 * description; choosing one puts it in [questionState], which opens the form.
 */
@Composable
fun ReportQuestionLoadingContent(state: State<UiState<List<ReportType>, *>>, questionState: MutableState<ReportType?>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text("What is wrong with this question?", Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
        state.value.data.orEmpty().forEach { type ->
            Column(Modifier.fillMaxWidth().clickable { questionState.value = type }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(type.title, style = MaterialTheme.typography.subtitle1)
                Text(type.description, style = MaterialTheme.typography.body2)
            }
        }
    }
}
