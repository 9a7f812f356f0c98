/*
 * Renders a Compose form for editing first, middle and last name, backed by the fragment's view
 * model and validator. Each field keeps its text and its latest error message in saveable state,
 * so both survive recreation. Every keystroke reruns fragment.validateName and stores its result,
 * and a non-null string is shown in red under that field. The view model's result LiveData drives
 * loading: while it reports isLoading, the fields and the button are disabled and the button reads
 * Saving…. Pressing Save sends the three current texts to viewModel.changeName.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ChangeNameContent(private val fragment: UserProfileChangeNameFragment) {
    @Composable
    operator fun invoke() {
        // Errors start as null and are only set in onValueChange, so a field that was never edited
        // counts as valid for canSubmit.
        val firstName = rememberSaveable { mutableStateOf("") }
        val firstNameError = rememberSaveable { mutableStateOf<String?>(null) }
        val middleName = rememberSaveable { mutableStateOf("") }
        val middleNameError = rememberSaveable { mutableStateOf<String?>(null) }
        val lastName = rememberSaveable { mutableStateOf("") }
        val lastNameError = rememberSaveable { mutableStateOf<String?>(null) }
        // observeAsState yields null until the LiveData has a value; the checks below use
        // result?.isLoading != true, so a null result counts as idle and leaves the form enabled.
        val result = fragment.viewModel.result.observeAsState().value
        Column(modifier = Modifier.fillMaxSize().padding(8.dp)) {
            // Only this inner column scrolls and gets imePadding, so the fields can be scrolled
            // while the keyboard is up and the Save button sits outside the scrolling area.
            Column(
                modifier = Modifier.fillMaxWidth().imePadding().verticalScroll(rememberScrollState())
            ) {
                // The middle name is checked by the same fragment.validateName rule as the other
                // two, so an empty middle name is accepted only if that rule accepts an empty
                // string.
                OutlinedTextField(
                    value = firstName.value,
                    onValueChange = {
                        firstName.value = it
                        firstNameError.value = fragment.validateName(it)
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = result?.isLoading != true,
                    label = { Text("First name") },
                    maxLines = 1
                )
                // The value was just checked for null, so the elvis fallback below only gives Text
                // a non-null String.
                if (firstNameError.value != null) {
                    Text(
                        text = firstNameError.value ?: "",
                        modifier = Modifier.padding(top = 8.dp),
                        style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.error)
                    )
                }
                OutlinedTextField(
                    value = middleName.value,
                    onValueChange = {
                        middleName.value = it
                        middleNameError.value = fragment.validateName(it)
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = result?.isLoading != true,
                    label = { Text("Middle name") },
                    maxLines = 1
                )
                if (middleNameError.value != null) {
                    Text(
                        text = middleNameError.value ?: "",
                        modifier = Modifier.padding(top = 8.dp),
                        style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.error)
                    )
                }
                OutlinedTextField(
                    value = lastName.value,
                    onValueChange = {
                        lastName.value = it
                        lastNameError.value = fragment.validateName(it)
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = result?.isLoading != true,
                    label = { Text("Last name") },
                    maxLines = 1
                )
                if (lastNameError.value != null) {
                    Text(
                        text = lastNameError.value ?: "",
                        modifier = Modifier.padding(top = 8.dp),
                        style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.error)
                    )
                }
            }
            // Submitting is only possible while idle and with every field valid
            val canSubmit = !(result?.isLoading == true || firstNameError.value != null
                    || lastNameError.value != null || middleNameError.value != null)
            // changeName takes the names in first, last, middle order, which differs from the
            // on-screen order, so swapping arguments here would save the middle name as the last
            // name.
            Button(
                onClick = {
                    fragment.viewModel.changeName(firstName.value, lastName.value, middleName.value)
                },
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp),
                enabled = canSubmit,
                shape = CircleShape
            ) {
                Text(text = if (result?.isLoading == true) "Saving…" else "Save")
            }
        }
    }
}
