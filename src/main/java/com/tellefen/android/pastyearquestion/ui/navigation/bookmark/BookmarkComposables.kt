package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable

/**
 * The fixed slot contents of a chapter's bookmarked-question card (BookmarkItemLayout) and of its
 * menu (BookmarkActionsLayout): the menu icon, the open button's label, the remove item and the
 * cancel button, as GroupDetailContent and GroupListContent draw them for a group's questions.
 */
object BookmarkComposables {
    val dismissContent: @Composable () -> Unit = { Icon(Icons.Default.MoreVert, contentDescription = "More") }

    val clickContent: @Composable RowScope.() -> Unit = { Text("Open") }

    val actionContent: @Composable RowScope.() -> Unit = { Text("Remove") }

    val cancelContent: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
