/*
 * Renders the editable title and description of a reminder above a read-only line showing its
 * date, all in a full-width column with 16 dp gaps. Each text field copies every keystroke
 * straight into its caller-owned state, so the caller receives raw, untrimmed text. The date is
 * only read here, and its changes fade in.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.R
import java.util.Date

// Title, description and the animated date, stacked in a column.
@Suppress("KotlinFunctionalInterface")
class ReminderFormFields(
    val title: MutableState<String>,
    val description: MutableState<String>,
    val date: State<Date>
) : @Composable () -> Unit {
    @Composable
    @Suppress("ViewModelForwarding")
    override fun invoke() {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Single line, so the title cannot hold typed line breaks.
            OutlinedTextField(
                value = title.value,
                label = {
                    Text(stringResource(R.string.home_reminder_title))
                },
                onValueChange = { title.value = it },
                modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 16.dp),
                singleLine = true
            )
            // Multi-line: shows up to eight lines, then scrolls inside the field.
            OutlinedTextField(
                value = description.value,
                label = {
                    Text(
                        stringResource(R.string.home_reminder_description)
                    )
                },
                maxLines = 8,
                onValueChange = { description.value = it },
                modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 16.dp)
            )
            // Animates when date.value is no longer equal to the previous Date, which happens when
            // its millisecond time differs: the old text fades out while the new one fades in.
            AnimatedContent(
                targetState = date.value,
                modifier = Modifier.padding(horizontal = 16.dp),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = ""
            ) {
                // Date.toString gives the JVM's fixed English form in the default time zone, not a
                // localized string.
                Text(text = it.toString())
            }
        }
    }
}
