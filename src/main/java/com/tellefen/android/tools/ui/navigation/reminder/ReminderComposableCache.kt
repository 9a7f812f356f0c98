/*
 * Holds each small reminder composable as one lambda instance inside an object, so callers that
 * pass them as content slots reuse the same reference on every recomposition instead of allocating
 * new lambdas.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import java.util.Date

object ReminderComposableCache {
  val titleLambda: @Composable () -> Unit = { TitlePlaceholderText() }

  val messageLambda: @Composable () -> Unit = { MessagePlaceholderText() }

  val firstOccurrenceLambda: @Composable AnimatedContentScope.(Date) -> Unit =
      { target -> FirstOccurrenceLabel(this, target) }

  val dateErrorLambda: @Composable () -> Unit = { DateErrorText() }

  val errorVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit =
      { ErrorVisibilityContent(this) }
}
