/*
 * Draws "First occurrence" followed by the formatted target date as a dark green caption; its
 * scope and date parameters match the AnimatedContentScope.(Date) lambda held in
 * ReminderComposableCache.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.tellefen.android.R
import dates.formatDate
import java.util.Date

internal object FirstOccurrenceLabel {

  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    target: Date
  ) {
    Text("First occurrence ${formatDate(target)}",
        color = colorResource(R.color.text_dark_green),
        style = MaterialTheme.typography.caption)
  }
}
