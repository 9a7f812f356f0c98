/*
 * Emits the plain text "Title", kept as a placeholder lambda in ReminderComposableCache.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object TitlePlaceholderText {

  @Composable
  operator fun invoke() {
    Text("Title")
  }
}
