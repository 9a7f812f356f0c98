package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.BottomAppBar
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** The task groups screen's top bar: its title, the group tabs and the new-group action. */
class TaskGroupsTopBar(private val pagerState: PagerState, private val fragment: TaskGroupsFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composehelpers.ComposerCalls.run(composer) {
        val titleState = remember { mutableStateOf("") }
        TaskGroupsScaffoldContent(pagerState, fragment, titleState)
    }
}

/** The task groups screen's bottom bar and its add button. */
object TaskGroupsComposables {
    val bottomBar: @Composable () -> Unit = { BottomAppBar {} }
    val floatingActionButton: @Composable () -> Unit = {
        FloatingActionButton(onClick = {}) { Icon(Icons.Filled.Add, "Add") }
    }
}
