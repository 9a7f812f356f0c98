package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tools.reminder.Reminder
import java.util.Calendar
import java.util.Date

/** The reminder editor in the fragment's composer: [CreateOrUpdateContent] run there. */
class GetCallContinuation(private val fragment: CreateOrUpdateFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        composehelpers.ComposerCalls.run(composer) { CreateOrUpdateContent(fragment)() }
}

/** The next time at [time] ("H:mm") from now: today's if still ahead, else tomorrow's. */
internal fun nextAt(time: String, now: Date = Date()): Date {
    val (hour, minute) = time.split(":").map { it.trim().toInt() }
    val next = Calendar.getInstance().apply {
        this.time = now
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    if (!next.time.after(now)) next.add(Calendar.DAY_OF_MONTH, 1)
    return next.time
}

/**
 * Creates a reminder (from the screen's "title" and "text" arguments) or edits [reminder]: its
 * title, text, time of day and whether it repeats daily. Saving ([ReminderSaveAction]) stores it,
 * sets its alarm and queues its sync to the server, then [onDone] leaves the screen.
 */
@Composable
fun CreateOrUpdate(fragment: CreateOrUpdateFragment, modifier: Modifier, reminder: Reminder?, onDone: () -> Unit) {
    val args = fragment.arguments
    val title = remember { mutableStateOf(args?.getString("title").orEmpty()) }
    val text = remember { mutableStateOf(args?.getString("text").orEmpty()) }
    val time = remember { mutableStateOf("9:00") }
    val daily = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(reminder?.id) {
        if (reminder != null) {
            title.value = reminder.title
            text.value = reminder.text
            daily.value = reminder.repeat?.let { it.isRepeating && it.endDate == null } == true
            time.value = reminder.repeat?.dayConfig?.time
                ?: Calendar.getInstance().apply { this.time = reminder.nextOccurrence }.let { "${it.get(Calendar.HOUR_OF_DAY)}:%02d".format(it.get(Calendar.MINUTE)) }
        }
    }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text("Title") })
        OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), label = { Text("Description") })
        OutlinedTextField(time.value, { time.value = it }, Modifier.fillMaxWidth(), label = { Text("Time (H:mm)") })
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Repeat every day", Modifier.weight(1f))
            Switch(daily.value, { daily.value = it })
        }
        error.value?.let { Text(it) }
        Button(onClick = {
            val at = runCatching { nextAt(time.value) }.getOrNull()
            if (title.value.isBlank() || at == null) {
                error.value = "Give the reminder a title and a time such as 9:00"
                return@Button
            }
            // Saved as the first commit's editor saves (ReminderSaveAction): always with a repeat,
            // daily at the time; a reminder that does not repeat ends after its one occurrence.
            ReminderSaveAction(
                fragment.viewLifecycleOwner, reminder, title, text, onDone,
                mutableStateOf(Reminder.ReminderRepeat(dayConfig = Reminder.DayConfig(1, time.value.trim()))),
                mutableStateOf(at), mutableIntStateOf(if (daily.value) 0 else 1),
            ).invoke()
        }, Modifier.fillMaxWidth()) { Text("Save") }
    }
}
