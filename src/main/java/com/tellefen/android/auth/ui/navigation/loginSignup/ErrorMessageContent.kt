/*
 * Reading textState.value during composition makes the field recompose whenever the shared text
 * changes, whether it was typed here or set elsewhere.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Text field whose value is kept in textState
@Composable
fun ErrorMessageContent(textState: MutableState<String>) {
  val modifier = Modifier.fillMaxWidth(1f).padding(8.dp)
  val value = textState.value
  // Keyed on textState, so the same callback is reused across recompositions and rebuilt only if a
  // different state object is passed in. Each keystroke writes the new text straight back.
  val onValueChange: Function1<String, Unit> = remember(textState) { { it: String -> textState.value = it } }
  TextField(
              value = value,
              onValueChange = onValueChange,
              modifier = modifier,
              label = LoginSignupComposableSingletons.searchLabel,
  )
}
