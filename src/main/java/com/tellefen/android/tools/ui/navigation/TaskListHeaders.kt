package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons.ArrowBackIcon

/*
 * The first items of the task list: a back arrow, the list's title and the header of the tasks
 * with no due date.
 */

val BackIcon: @Composable LazyItemScope.() -> Unit = {
    Icon(ArrowBackIcon.arrowBack, contentDescription = "Back", modifier = Modifier.padding(16.dp))
}

val MyTasksTitle: @Composable LazyItemScope.() -> Unit = {
    Text("My Tasks", style = MaterialTheme.typography.h5, modifier = Modifier.padding(horizontal = 16.dp))
}

val NoDueDateHeader: @Composable LazyItemScope.() -> Unit = {
    Text("No due date", style = MaterialTheme.typography.subtitle2, modifier = Modifier.padding(16.dp))
}
