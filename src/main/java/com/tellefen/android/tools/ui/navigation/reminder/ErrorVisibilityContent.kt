/*
 * Wraps the date error text, taken from ReminderComposableCache, in a full-width card, with a
 * signature that fits AnimatedVisibility content.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ErrorVisibilityContent {

  @Composable
  operator fun invoke(
    scope: AnimatedVisibilityScope
  ) {
    Card(modifier = Modifier.fillMaxWidth(1f), content = ReminderComposableCache.dateErrorLambda)
  }
}
