/*
 * Builds the reminder create-or-edit form in one composable. Initial values come from the given
 * reminder, or from defaults when it is null. Layered remembered states then rebuild each repeat
 * mode's selection, the combined ReminderRepeat and its next date whenever an input changes.
 * Values are read into locals before each remember because a remember block only reruns when its
 * keys change. The mutable states themselves go to the section composables, so any write to them
 * re-keys the chain on the next recomposition.
 */
@file:JvmName("ReminderScreenKt")

package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.B3_2
import androidx.compose.material.Card
import androidx.compose.material.h0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction
import com.tellefen.android.tools.reminder.Reminder
import java.util.Calendar
import java.util.Date
import composehelpers.b
import composehelpers.e
import composehelpers.h
import composehelpers.d

/**
 * Every state keyed on reminder is recreated when a different reminder is passed, which drops any
 * edits; a null reminder means a new one.
 */
@Composable
fun RemindersScreen(
    parentFragment: Fragment,
    modifier: Modifier,
    reminder: Reminder?,
    goBack: () -> Unit,
) {
    val errorMessage = rememberSaveable(reminder) { mutableStateOf(reminder?.title ?: "") }
    // The description: the reminder's text, else the link's "text" (DispatchLambda kind 16).
    val successMessage = rememberSaveable(reminder) { DispatchLambda(reminder, 16, parentFragment)() as MutableState<String> }
    // 0 = hourly, 1 = at a time, 2 = on days
    val selectedMethodText = remember(reminder) {
        mutableIntStateOf(
            if (reminder?.repeat?.hourSelection != null) {
                0
            } else if (reminder?.repeat?.daySelection != null) {
                2
            } else {
                1
            }
        )
    }
    // A constant map, 0 to 24, 1 to 30, 2 to 52, so this derived state never changes; it is only
    // passed to RepeatEverySection.
    val hourSelected = remember { derivedStateOf { mapOf(0 to 24, 1 to 30, 2 to 52) } }
    // timeSelection's days win over daySelection's; a new reminder gets all seven days 1..7.
    val selectedDays = remember(reminder) { mutableStateOf(reminder?.repeat?.timeSelection?.days ?: reminder?.repeat?.daySelection?.days ?: (1..7).toList()) }
    // 0 for a reminder without an end date, 1 for one with it, 2 for a new reminder; only 1 counts
    // as having an end date below.
    val reminderBy = remember(reminder) {
        mutableIntStateOf(
            if (reminder != null) {
                if (reminder.repeat?.endDate == null) 0 else 1
            } else {
                2
            }
        )
    }
    // Keyed on reminderBy's value as well, so every change to reminderBy resets this to that
    // value.
    val endSelection = rememberSaveable(reminder, reminderBy.intValue) {
        mutableIntStateOf(reminderBy.intValue)
    }
    val selectedMinute = remember(reminder) {
        mutableStateOf(
            reminder?.repeat?.timeSelection?.time
                ?: reminder?.repeat?.daySelection?.time
                ?: Calendar.getInstance().let {
                    // Default to the next full hour.
                    it.add(Calendar.HOUR, 1)
                    // Hours are not zero-padded: at 14:35 this gives "15:00", at 08:10 "9:00", and
                    // at 23:20 it wraps to "0:00".
                    it.get(Calendar.HOUR_OF_DAY).toString() + ":00"
                }
        )
    }
    // The interval: the reminder's day or hour interval, else "1" (DispatchingAction kind 19).
    val dispatchActionLambda = rememberSaveable(reminder) { DispatchingAction(19, reminder)() as MutableState<String> }
    // Empty or non-numeric text falls back to 1, e.g. "3" gives 3 and "x" gives 1; keyed on the
    // text so it reparses on each edit.
    val hourSelectionState = remember(dispatchActionLambda.value) {
        derivedStateOf { dispatchActionLambda.value.toIntOrNull() ?: 1 }
    }
    val hoursList = remember { mutableStateOf((0..23).toList()) }
    val hours = hoursList.value
    // Keeps the reminder's HourSelection, or a default one, but always replaces its hours with
    // hoursList, which starts as all 24 hours.
    val hourSelectionState2 = remember(reminder, hours) {
        mutableStateOf(
            (reminder?.repeat?.hourSelection ?: Reminder.HourSelection()).copy(hours = hoursList.value)
        )
    }
    val minuteSelectionState = selectedMinute.value
    val hourValue = hourSelectionState.value
    val daysValue = selectedDays.value
    // An existing DaySelection is copied with the current interval, time and days; otherwise a
    // default with interval 1 and all days is overridden the same way.
    val daySelectionState = remember(reminder, minuteSelectionState, hourValue, daysValue) {
        mutableStateOf(
            (reminder?.repeat?.daySelection
                ?: Reminder.DaySelection(1, selectedMinute.value, (1..7).toList()))
                .copy(hourSelectionState.value, selectedMinute.value, selectedDays.value)
        )
    }
    val customSelectionValue = selectedMinute.value
    val hoursValue = hourSelectionState.value
    val selectedDaysValue = selectedDays.value
    // Same for TimeSelection: the reminder's own one is copied if present, else a new one is built
    // from the current values.
    val customSelectionState = remember(reminder, customSelectionValue, hoursValue, selectedDaysValue) {
        mutableStateOf(
            reminder?.repeat?.timeSelection?.copy(
                hourSelectionState.value, selectedMinute.value, selectedDays.value
            ) ?: Reminder.TimeSelection(
                hourSelectionState.value, selectedMinute.value, selectedDays.value
            )
        )
    }
    // Defaults to one year from now; it stays remembered while reminderBy is not 1, so switching
    // reminderBy back to 1 reuses it.
    val endDateState = remember(reminder) {
        mutableStateOf(
            reminder?.repeat?.endDate ?: Calendar.getInstance().let {
                it.add(Calendar.YEAR, 1)
                it.time
            }
        )
    }
    val selectedOptionValue = selectedMethodText.intValue
    val reminderOption = customSelectionState.value
    val selectedDay = daySelectionState.value
    val reminderTimespan = hourSelectionState2.value
    val selectedRepeatOption = reminderBy.intValue
    // At most one selection is passed, picked by selectedMethodText, e.g. mode 2 keeps
    // daySelectionState and nulls the others; the end date goes in only when reminderBy is 1, and
    // each recompute passes a fresh Date() first.
    val reminderRepeatState = remember(
        reminder, selectedOptionValue, reminderOption, selectedDay, reminderTimespan, selectedRepeatOption
    ) {
        mutableStateOf(
            (reminder?.repeat ?: Reminder.ReminderRepeat()).copy(
                Date(),
                if (reminderBy.intValue == 1) endDateState.value else null,
                if (selectedMethodText.intValue == 0) hourSelectionState2.value else null,
                if (selectedMethodText.intValue == 1) customSelectionState.value else null,
                if (selectedMethodText.intValue == 2) daySelectionState.value else null,
            )
        )
    }
    val reminderRepeatValue = reminderRepeatState.value
    // Holds the repeat's nextDate(), which is compared with endDateState below and passed to the
    // first card and ReminderScreenContent.
    val endDateStateByKey = remember(reminderRepeatValue) {
        derivedStateOf { reminderRepeatState.value.nextDate() }
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Card(modifier = Modifier.fillMaxWidth()) {
            extractNumbersAndRepeatGapsDelimLambda(
                errorMessage,
                successMessage,
                endDateStateByKey
            ).invoke(currentComposer, 0)
        }
        val contentColorState = B3_2.e().h()
        Card(modifier = Modifier.fillMaxWidth()) {
            RepeatEverySection(
                selectedMinute,
                parentFragment,
                dispatchActionLambda,
                selectedMethodText,
                contentColorState,
                hourSelected,
                selectedDays,
                hoursList
            ).invoke(currentComposer, 0)
        }
        Card(modifier = Modifier.fillMaxWidth()) {
            RepeatEndOptionsContent(
                reminderBy, endDateState, parentFragment, contentColorState, endSelection
            ).invoke(currentComposer, 0)
        }
        // Shown when the next reminder would fall after the chosen end date.
        AnimatedVisibility(
            visible = reminderBy.intValue == 1 && endDateStateByKey.value.time > endDateState.value.time,
        ) {
            ReminderComposableCache.errorVisibilityLambda(this)
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        val successValue = successMessage.value
        val errorValue = errorMessage.value
        val reminderActionValue = reminderRepeatState.value
        val intervalValue = dispatchActionLambda.value
        // Keys are errorMessage, successMessage, the repeat and the interval text; reminderBy
        // reaches this only through the repeat, and endDateState is a key of neither.
        val formState = remember(successValue, errorValue, reminderActionValue, intervalValue) {
            derivedStateOf(
                createReminderState2(
                    errorMessage,
                    successMessage,
                    reminderRepeatState,
                    dispatchActionLambda,
                    reminderBy,
                    endDateStateByKey,
                    endDateState
                )
            )
        }
        CompositionLocalProvider(
            h0_2.a_5.b(androidx.compose.ui.graphics.x_2(androidx.compose.ui.graphics.x_2.d))
        ) {
            ReminderScreenContent(
                reminderRepeatState,
                endDateStateByKey,
                endSelection,
                lifecycleOwner,
                reminder,
                errorMessage,
                successMessage,
                goBack,
                formState
            ).invoke(currentComposer, 0)
        }
    }
}
