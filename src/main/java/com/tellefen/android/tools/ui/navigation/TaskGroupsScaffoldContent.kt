/*
 * Wraps the task-group header in a full-width surface with 4 dp elevation. This gives the header
 * its shadow, since the top app bar inside it uses zero elevation. All three arguments are passed
 * straight through.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun TaskGroupsScaffoldContent(
    pagerState: PagerState,
    fragment: TaskGroupsFragment,
    titleState: MutableState<String>
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        elevation = 4.dp
    ) {
        TaskGroupsPagerContent(
            pagerState = pagerState,
            fragment = fragment,
            titleState = titleState
        )
    }
}
