/*
 * Passes the title, state and column content straight to ToolCard without adding any layout of its
 * own.
 */
package com.tellefen.android.tools.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import model.ToolState

@Composable
internal fun ToolCardContent(
    title: String,
    uiState: ToolState,
    content: @Composable ColumnScope.() -> Unit
) {
    ToolCard(title, uiState, content)
}
