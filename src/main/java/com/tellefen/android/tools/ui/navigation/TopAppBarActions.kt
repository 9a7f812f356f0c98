/*
 * Adds the top bar's single action, an icon button whose tap calls the fragment's openNewGroup.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.TopAppBarActions(
    fragment: TaskGroupsFragment
) {
    IconButton(
        onClick = fragment::openNewGroup,
        content = NewGroupIconContent
    )
}
