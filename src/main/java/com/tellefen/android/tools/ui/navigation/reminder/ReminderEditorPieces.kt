package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.tellefen.android.tools.reminder.Reminder
import composehelpers.ComposerCalls
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.coroutines.Continuation

/*
 * The reminder editor's (RemindersScreen's) pieces that its files call under these
 * names: each hands on to the built piece that does the work.
 */

/** The title and description fields over the first occurrence ([ReminderFormFields]), in the caller's composer. */
fun extractNumbersAndRepeatGapsDelimLambda(
    title: MutableState<String>,
    description: MutableState<String>,
    firstOccurrence: State<Date>,
): (Composer, Int) -> Unit = { composer, _ ->
    ComposerCalls.run(composer) { ReminderFormFields(title, description, firstOccurrence)() }
}

/** Whether the form can be saved ([ReminderFormValidator]); the editor derives a state from it. */
fun createReminderState2(
    title: MutableState<String>,
    description: MutableState<String>,
    repeat: MutableState<Reminder.ReminderRepeat>,
    every: MutableState<String>,
    endType: MutableIntState,
    firstOccurrence: State<Date>,
    endDate: MutableState<Date>,
): () -> Boolean = ReminderFormValidator(title, description, repeat, every, endType, firstOccurrence, endDate)

/**
 * The editor's save button: enabled while [canSave] holds, and its click saves only through that
 * check (the button's click action stays reachable while it is disabled); it saves the reminder as
 * built ([ReminderSaveAction]: from the first occurrence, ending after [occurrenceCount] occurrences
 * or at the repeat's end date) and [goBack] leaves the editor once it is stored.
 */
fun ReminderScreenContent(
    repeat: MutableState<Reminder.ReminderRepeat>,
    firstOccurrence: State<Date>,
    occurrenceCount: MutableIntState,
    lifecycleOwner: LifecycleOwner,
    reminder: Reminder?,
    title: MutableState<String>,
    description: MutableState<String>,
    goBack: () -> Unit,
    canSave: State<Boolean>,
): (Composer, Int) -> Unit = { composer, _ ->
    ComposerCalls.run(composer) {
        val save = ReminderSaveAction(
            lifecycleOwner, reminder, title, description, goBack, repeat, firstOccurrence, occurrenceCount,
        )
        Button(
            onClick = { if (canSave.value) save() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            enabled = canSave.value,
        ) {
            Text(if (reminder == null) "Create" else "Update")
        }
    }
}

/** When the repeat's unit changes: the "every" count kept within the new unit's range ([clampEvery]). */
class UnitChangeEffect(
    private val every: MutableState<String>,
    private val configMaxValue: State<Map<Int, Int>>,
    private val configType: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clampEvery(every, configMaxValue, configType)
}

/** When the repeat's unit changes: its menu closes ([dismissDropDown]). */
class UnitChangeDropdownEffect(
    private val configDropDown: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dismissDropDown(configDropDown)
}
