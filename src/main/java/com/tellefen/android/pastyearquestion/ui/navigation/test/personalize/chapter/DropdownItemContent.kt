/*
 * Renders one dropdown row's text, choosing the wording by the runtime type of content.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.tellefen.android.core.extensions.pluralize
import com.tellefen.android.tools.reminder.Reminder

@Composable
internal fun DropdownItemContent(content: Any?) {
    when (content) {
        is String -> {
            Text(text = content)
        }
        is State<*> -> {
            // The State must hold a String; text that is not a whole number falls back to 1 before
            // pluralize is applied.
            val dayText by content
            Text(
                text = ((dayText as String).toIntOrNull() ?: 1)
                    .pluralize("day")
            )
        }
        else -> {
            // Anything else is cast to a nullable Reminder: null reads Create Reminder, a Reminder
            // reads Update Reminder, and any other type throws at the cast.
            val reminder = content as Reminder?
            val text = reminder.let {
                if (it == null) "Create" else "Update"
            }
            Text("$text Reminder")
        }
    }
}
