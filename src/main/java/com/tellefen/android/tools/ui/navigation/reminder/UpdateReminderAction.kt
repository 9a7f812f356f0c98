/*
 * A click action that navigates from the reminders fragment to the update route for one reminder,
 * applying ReminderNavOptions.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.navigation.fragment.findNavController
import com.tellefen.android.tools.reminder.Reminder
import androidx.navigation.navOptions

class UpdateReminderAction(
    val fragment: RemindersFragment,
    val reminder: Reminder,
) : () -> Unit {
    override fun invoke() {
        // The placeholder is replaced literally, so id "42" gives "tools/reminder/update/42".
        fragment.findNavController().navigate(
            "tools/reminder/update/{id}".replace(
                "{id}",
                reminder.id
            ),
            navOptions(ReminderNavOptions),
        )
    }
}
