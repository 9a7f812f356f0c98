/*
 * Stores, as a reusable row-scoped composable value, the content that shows the text "Take Test"
 * inside a button row.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val TakeTestButton: @Composable RowScope.() -> Unit = {
    Text(text = "Take Test")
}
