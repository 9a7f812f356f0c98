/*
 * Shows a fixed caption warning that the end date falls before the first occurrence, drawn in the
 * red text colour on a lightly tinted red rectangle.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.R

internal object DateErrorText {

  @Composable
  operator fun invoke() {
    // The background is the same red at 12% alpha, and it is applied before padding so the tint
    // also covers the 16dp inset.
    Text(text = "Ends on date is before first occurrence! Please Select a date after first occurrence",
          modifier = Modifier.background(
          colorResource(R.color.text_red).copy(alpha = 0.12f),
          RectangleShape).padding(16.dp), color = colorResource(R.color.text_red),
          style = MaterialTheme.typography.caption)
  }
}
