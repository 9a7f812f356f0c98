/*
 * Builds the create-or-update reminder screen for its fragment: it reads an optional "id"
 * argument, observes that reminder through the DAO, and passes the latest value to RemindersScreen
 * with a scrolling, keyboard-aware modifier and a callback that navigates up.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.tellefen.android.tools.reminder.RemindingManager

internal class CreateOrUpdateContent(private val createOrUpdateFragment: CreateOrUpdateFragment) {

  @Composable
  operator fun invoke() {
    val reminderDao =
        RemindingManager.Database.getDatabase().reminderDao()
    val id: String?
    val arguments: android.os.Bundle?
    arguments = createOrUpdateFragment.getArguments()
    id = if (arguments !=
null) arguments.getString("id") else null
    // With no arguments or no id, the empty string is used as the lookup key.
    val reminderId: String = if (id !=
null) id else ""
    val modifier =
    Modifier.imePadding().verticalScroll(rememberScrollState()).padding(8.dp)
    // collectAsState starts at null, so the first composition always gets no reminder.
    val reminder = reminderDao.observeById(reminderId).collectAsState(null).value
    RemindersScreen(createOrUpdateFragment, modifier, reminder) {
      createOrUpdateFragment.findNavController().navigateUp()
    }
  }
}
