/*
 * Renders the reminder at a given list index as a clickable, full-width card whose body is
 * ReminderItemContent; the click runs UpdateReminderAction with the hosting RemindersFragment, so
 * navigation starts from that fragment.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.tellefen.android.R
import com.tellefen.android.tools.reminder.Reminder

internal class ReminderItemsRenderer(
  private val items: kotlin.collections.List<Reminder>,
  private val fragment: RemindersFragment
) {

  @OptIn(ExperimentalMaterialApi::class)
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    // RemindersListContent passes the same list whose size bounds the lazy item count, so this
    // index lookup stays in range.
    val reminder: com.tellefen.android.tools.reminder.Reminder = items[index]
    // Tapping opens the reminder's update route with its id under "id", the key
    // CreateOrUpdateContent reads back.
    Card(onClick = {
        UpdateReminderAction(fragment, reminder)()
      }, modifier = Modifier.fillMaxWidth(1f)) {
      ReminderItemContent(reminder)()
    }
  }
}
