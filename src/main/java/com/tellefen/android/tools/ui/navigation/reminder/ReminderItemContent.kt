/*
 * Lays out the body of one reminder card: a header row with the bold title and the status name,
 * the reminder text at medium emphasis, and, depending on state, lines for the next occurrence and
 * the repeat end date. The status colour and the next-occurrence line both depend on whether the
 * status is ACTIVE.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellefen.android.R
import com.tellefen.android.tools.reminder.Reminder
import java.text.SimpleDateFormat
import java.util.Locale

internal class ReminderItemContent(private val reminder: Reminder) {

  @Composable
  operator fun invoke() {
    Column(modifier = Modifier.fillMaxWidth(1f).padding(
        16.dp
      ), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, true) gives the title all the width left over after the status text, so a
        // long title wraps instead of pushing the status out of the row.
        Text(text = reminder.title, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f, true),
            style = MaterialTheme.typography.body1)
        // Status is tinted green while active, red otherwise
        CompositionLocalProvider(LocalContentColor provides colorResource(
            if (reminder.status == Reminder.ReminderStatus.ACTIVE)
            R.color.text_dark_green
            else R.color.text_red)) {
          Text(text = reminder.status.name)
        }
      }
      // Providing medium alpha dims the reminder body relative to the title without choosing a new
      // colour.
      CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Text(text = reminder.text)
      }
      if (reminder.status == Reminder.ReminderStatus.ACTIVE) {
        // A new SimpleDateFormat is built on each composition, with the US locale and a 12-hour
        // clock, so a Sunday occurrence at 14:05 prints as "Sun, dd MMM yyyy at 02:05 PM" with the
        // day, month and year filled in.
        Text(text = "Next Occurrence ${SimpleDateFormat("E, dd MMM yyyy 'at' hh:mm a",
            Locale.US).format(reminder.nextOccurrence)}",
            color = colorResource(R.color.text_dark_green), style = MaterialTheme.typography.caption)
      }

      // The end line shows only when the repeat has an end date, which makes the !! below hold.
      if (reminder.repeat?.endDate != null) {
        Text(text = "End ${SimpleDateFormat("E, dd MMM yyyy 'at' hh:mm a",
            Locale.US).format(reminder.repeat?.endDate!!)}", color =
            colorResource(R.color.text_dark_green), style = MaterialTheme.typography.caption)
      }
    }
  }
}
