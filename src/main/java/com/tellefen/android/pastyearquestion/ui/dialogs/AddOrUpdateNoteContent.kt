/*
 * Renders the body of the note dialog: a top bar whose title and done action depend on local
 * state, above a multi-line field for the note text. The text starts from the question's existing
 * note, if there is one, and is held in local Compose state. The done button stays disabled until
 * the trimmed text is non-empty, and pressing it passes the text to dialog.saveNote.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun AddOrUpdateNoteContent(dialog: AddOrUpdateNoteDialog) {
    // An existing note means the dialog edits it instead of adding a new one
    val isUpdate = remember {
        // remember without keys evaluates this only once, so the add or update mode is fixed when
        // the content first composes and does not change while it stays composed.
        mutableStateOf(dialog.question?.notes != null)
    }
    var title by remember {
        // Falls back to an empty string when there is no question or no note, which leaves the
        // done button disabled at first.
        mutableStateOf(dialog.question?.notes?.text ?: "")
    }
    val stableState = remember(title) {
        // Recomputed only when title changes. Whitespace-only text such as "   " trims to empty
        // and gives false, but saveNote still receives the untrimmed text.
        title.trim().isNotEmpty()
    }
    Column(
        modifier = Modifier,
        content = {
            TopAppBar(
                title = {
                    Text(
                        if (isUpdate.value) "UPDATE NOTE" else "ADD NEW NOTE"
                    )
                },
                actions = {
                    IconButton(
                        enabled = stableState,
                        onClick = {
                            dialog.saveNote(title)
                        }
                    )
                    {
                        Icon(Icons.Default.Done, "ADD NOTE")
                    }
                }
            )
            Column(
                Modifier.fillMaxWidth(1f).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // With singleLine false, the field shows between five and eight lines, and longer
                // notes scroll inside it.
                OutlinedTextField(
                    value = title,
                    onValueChange = {
                        title = it
                    },
                    modifier = Modifier.fillMaxWidth(1f),
                    enabled = true,
                    readOnly = false,
                    textStyle = LocalTextStyle.current,
                    label = { Text("Note") },
                    placeholder = null,
                    leadingIcon = null,
                    trailingIcon = null,
                    isError = false,
                    visualTransformation = VisualTransformation.None,
                    keyboardOptions = KeyboardOptions.Default,
                    keyboardActions = KeyboardActions(),
                    singleLine = false,
                    maxLines = 8,
                    minLines = 5,
                    shape = TextFieldDefaults.OutlinedTextFieldShape
                )
            }
        }
    )
}
