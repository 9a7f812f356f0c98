package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.tellefen.android.tools.reminder.Reminder
import java.util.Date

// The form is complete when title and description are not blank, at least one
// repeat is set and "every" is not empty. For type 1 the start date must also
// lie before the end date.
@Suppress("KotlinFunctionalInterface")
class ReminderFormValidator(
    val title: MutableState<String>,
    val description: MutableState<String>,
    val reminder: MutableState<Reminder.ReminderRepeat>,
    val every: MutableState<String>,
    val type: MutableIntState,
    val startDate: State<Date>,
    val endDate: MutableState<Date>
) : () -> Boolean {
    /**
     * Unlike title and description, every is not trimmed, so a lone space passes. For type 1,
     * equal start and end times also fail.
     */
    override fun invoke(): Boolean =
        title.value.trim().isNotEmpty() &&
            description.value.trim().isNotEmpty() &&
            reminder.value.isRepeating &&
            every.value.isNotEmpty() &&
            !(type.intValue == 1 && (startDate.value.time >= endDate.value.time))
}
