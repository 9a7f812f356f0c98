package com.tellefen.android.tools.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.tellefen.android.design.compose.ThemedSurface
import model.ToolItem

/** Content of the dropdown menu: the embedded view on a themed surface. */
@Composable
internal fun ColumnScope.DropdownMenuContent(item: ToolItem) {
    // The ColumnScope receiver means callers can use this only inside column content.
    ThemedSurface {
        EmbeddedViewContent(
            item = item
        )
    }
}
