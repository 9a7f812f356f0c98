/*
 * Holds a second row-scoped composable showing "Take Test"; its body matches TakeTestButton
 * exactly.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val TakeTestButtonAlt: @Composable RowScope.() -> Unit = {
    Text(text = "Take Test")
}
