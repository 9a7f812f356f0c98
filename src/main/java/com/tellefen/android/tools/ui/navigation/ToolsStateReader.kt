package com.tellefen.android.tools.ui.navigation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import com.tellefen.android.core.ui.UiState
import models.ChapterRevision

/**
 * A value the tools screens read from a state they collected, chosen by [kind]: 13 is the page
 * count of the task groups pager (the loaded groups and one more page), 15 a counter holding the
 * chapter's revision count, which the tracker's revision row changes.
 */
class ToolsStateReader(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> (((state.value as UiState<*, *>?)?.data as List<*>?)?.size ?: 0) + 1
        15 -> mutableIntStateOf((state.value as ChapterRevision?)?.revision ?: 0)
        else -> throw IllegalArgumentException("No state value of kind $kind")
    }
}
