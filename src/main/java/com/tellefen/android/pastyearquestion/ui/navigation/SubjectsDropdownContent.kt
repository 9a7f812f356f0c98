/*
 * Adds one dropdown menu item that shows DropdownItemContent. Its click runs a LoginEventHandler
 * built from expandedState, fragment, navigator and 3.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginEventHandler
import exam.content.Subject

@Composable
fun ColumnScope.SubjectsDropdownContent(
  fragment: SubjectsFragment,
  navigator: Subject,
  expandedState: MutableState<Boolean>,
) {
  // The handler is cached per fragment and navigator; the wrapping lambda calls it and returns
  // Unit to match onClick's type.
  DropdownMenuItem(
    onClick = remember(fragment, navigator) { LoginEventHandler(expandedState, fragment, navigator, 3) }.let { action -> { action(); Unit } },
    content = { DropdownItemContent() },
  )
}
