/*
 * Shows every stored reminder in a lazily built column: it collects the DAO's observeAll flow as
 * state, starting from an empty list, and rebuilds the items whenever a new list is emitted.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tools.reminder.RemindingManager

internal class RemindersListContent(
  private val remindersFragment: RemindersFragment
) {

  @Composable
  operator fun invoke() {
    val reminders =
        RemindingManager.Database.getDatabase().reminderDao()
        .observeAll().collectAsState(emptyList())
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding =
        PaddingValues(8.dp), verticalArrangement =
        Arrangement.spacedBy(8.dp)) {
      val reminderList = reminders.value
      // Keys come from each reminder's id, so rows keep their state when reminders move or are
      // inserted, and Compose requires those ids to be unique within the list; every item shares
      // the null content type.
      items(count = reminderList.size, key = ItemKeySelector({ it.id }, reminderList), contentType =
          ItemContentTypeSelector(NoContentTypeSelector, reminderList)) { index ->
        ReminderItemsRenderer(reminderList, remindersFragment)(this, index)
      }
    }
  }
}
