/*
 * Renders the report form for the selected report type: a top bar with the type's title and a back
 * button, a reason field, and a submit button. questionState belongs to the parent, so clearing it
 * here sends the dialog back to type selection. Every control is disabled while
 * dialog.isSubmitting is true. Submitting passes the selected type and the current reason text to
 * dialog.submitReport.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.models.ReportType

@Composable
fun ReportQuestionFormContent(
    dialog: ReportQuestionDialog,
    questionState: MutableState<ReportType?>
) {
    Column(
        Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            TopAppBar(
                title = {
                    Text(questionState.value?.title.orEmpty())
                },
                modifier = Modifier.fillMaxWidth(1f),
                navigationIcon = {
                    IconButton(
                        onClick = { questionState.value = null },
                        enabled = !dialog.isSubmitting.value
                    ) {
                        // Back sets the selection to null, which makes the parent show the chooser
                        // again. It is disabled during a submission, so the form cannot be left
                        // while a report is in progress.
                        Icon(Icons.Default.ArrowBack, null)
                    }
                }
            )

            val reason = rememberSaveable {
                // rememberSaveable keeps the typed reason across configuration changes. The field
                // starts filled with a default reason, so submitting without typing still sends
                // non-empty text.
                mutableStateOf("Question is Invalid")
            }
            OutlinedTextField(
                value = reason.value,
                onValueChange = { reason.value = it },
                modifier = Modifier.fillMaxWidth(1f),
                enabled = !dialog.isSubmitting.value,
                readOnly = false,
                textStyle = LocalTextStyle.current,
                label = { Text("Reason") },
                placeholder = null,
                leadingIcon = null,
                trailingIcon = null,
                isError = false,
                visualTransformation = VisualTransformation.None,
                keyboardOptions = KeyboardOptions.Default,
                keyboardActions = KeyboardActions(),
                singleLine = false,
                maxLines = 4,
                minLines = 3,
                shape = TextFieldDefaults.OutlinedTextFieldShape,
            )
            Button(
                { dialog.submitReport(questionState.value, reason.value) },
                Modifier.fillMaxWidth(1f).padding(horizontal = 8.dp),
                dialog.isSubmitting.value.not()
            ) {
                // The positional arguments are onClick, modifier and enabled, so the button works
                // only while isSubmitting is false. Each press sends the reason exactly as typed,
                // without trimming.
                Text("Report")
            }
        })
}
