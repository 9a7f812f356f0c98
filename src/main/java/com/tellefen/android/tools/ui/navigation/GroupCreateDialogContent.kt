/*
 * Lays out the group-creation dialog as a single-line name field above a full-width button that
 * passes the current text to the dialog's groupCreate. A remembered focus requester links the
 * field to a one-shot effect that focuses the field and shows the keyboard.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
internal fun GroupCreateDialogContent(
    dialog: TaskGroupsFragment.GroupCreateDialog
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // The text is saveable, so the typed name survives configuration changes. It starts empty
        // and is passed to groupCreate exactly as typed, with no trimming or empty check.
        val title = rememberSaveable { mutableStateOf("") }
        // Plain remember is enough here, because the requester only needs to live as long as the
        // field it is attached to.
        val focusRequester = remember { FocusRequester() }
        // This can be null, which is why the effect below uses a safe call.
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        OutlinedTextField(
            value = title.value,
            onValueChange = { title.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(
                    focusRequester = focusRequester,
                ),
            label = GroupNameTitleComposable,
            singleLine = true
        )
        Button(
            onClick = {
                dialog.groupCreate(title.value)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 4.dp
                ),
            shape = Shapes,
            content = CreateGroupButtonComposable
        )

        // Shortly after the dialog appears, open the keyboard and focus the title field.
        LaunchedEffect(
            key1 = Unit,
            block = {
                delay(300)
                softwareKeyboardController?.show()
                focusRequester.requestFocus()
            }
        )
    }
}
