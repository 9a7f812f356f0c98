/*
 * Turns the popup's state into a Reminder and launches ReminderSaveCoroutine in a scope taken from
 * lifecycleOwner. First the repeat's end date is derived, either from an explicit end date or from
 * an occurrence count. Then an existing reminder is copied with the new title, text and repeat, or
 * a new one is created with a random UUID, ACTIVE status and nextDate equal to the start date. The
 * coroutine receives onDismiss, the built reminder and whether it replaces an existing one.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import androidx.lifecycle.e0_2

import com.tellefen.android.tools.reminder.Reminder
import java.util.Date
import java.util.UUID

import kotlinx.coroutines.t0_2
import composehelpers.a
import composehelpers.e
import composehelpers.j

/**
 * Builds the reminder from the popup's state and saves it in the lifecycle scope.
 */
class ReminderSaveAction(
    val lifecycleOwner: androidx.lifecycle.A_2,
    val reminder: Reminder?,
    val titleState: q0_2<String>,
    val descriptionState: q0_2<String>,
    val onDismiss: () -> Unit,
    val repeatConfigState: q0_2<Reminder.ReminderRepeat>,
    val startDateState: u1_2<Date>,
    val occurrenceCountState: n0_2
) : () -> Unit {

    override fun invoke() {
        val currentRepeat = repeatConfigState.value
        val startDate = startDateState.value
        // repeat carries the chosen start date only for the end-date walk below. The saved repeat
        // is rebuilt from currentRepeat, so the computed end date is the only other change.
        val repeat = repeatConfigState.value.copy(startDate = startDateState.value)
        val occurrenceCount = occurrenceCountState.j()
        val endDate = repeat.endDate
        // Last trigger date: the first occurrence not before the end date, or the last of the given occurrences
        val lastDate: Date? = if (endDate != null) {
            var date = repeat.startDate
            // Dates advance through nextDate until one is not before endDate. For example, if
            // nextDate adds one day and the start is the 1st: an end of the 3rd at midnight yields
            // the 3rd, and an end of the 3rd at noon yields the 4th.
            while (date.time < endDate.time) {
                date = Reminder.Companion.nextDate(date, repeat)
            }
            date
        } else if (occurrenceCount > 0) {
            var date = repeat.startDate
            for (i in 1 until occurrenceCount) {
                date = Reminder.Companion.nextDate(date, repeat)
            }
            date
        } else {
            null
        }
        val updatedRepeat = currentRepeat.copy(startDate = startDate, endDate = lastDate)
        val reminder = this.reminder
        val savedReminder: Reminder
        if (reminder != null) {
            savedReminder = reminder.copy(
                title = titleState.value,
                text = descriptionState.value,
                repeat = updatedRepeat
            )
        } else {
            val title = titleState.value
            val description = descriptionState.value
            // Only new reminders go through this check. If it throws, nothing is launched and
            // onDismiss is not passed on. Updates keep whatever configs updatedRepeat carries.
            if (updatedRepeat.weekConfig == null && updatedRepeat.hourConfig == null && updatedRepeat.dayConfig == null) {
                throw IllegalStateException("Reminder repeat config can't have week, hour, day config be empty at the same time")
            }
            val nextDate = updatedRepeat.startDate
            val id = UUID.randomUUID().toString()
            savedReminder = Reminder(
                id,
                title,
                description,
                updatedRepeat,
                Reminder.ReminderStatus.ACTIVE,
                nextDate,
                Date(),
                Date()
            )
        }
        val isUpdate = reminder != null
        // The launch is the final step, after the reminder is fully built.
        t0_2.e(e0_2.a(lifecycleOwner), null, null, ReminderSaveCoroutine(onDismiss, isUpdate, savedReminder, null), 3)
    }
}
