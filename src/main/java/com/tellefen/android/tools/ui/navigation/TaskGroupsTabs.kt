package com.tellefen.android.tools.ui.navigation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.navigation.fragment.NavHostFragment

/** The task groups bar's back arrow: leaves the screen. */
@Composable
internal fun arrowBackLeftToolTab(fragment: TaskGroupsFragment) {
    IconButton(onClick = { NavHostFragment.findNavController(fragment).navigateUp() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }
}

/** The task groups bar's title. */
internal val TasksTitleContent: @Composable () -> Unit = { Text("Tasks") }

/** The task groups bar's new-group action icon. */
internal val NewGroupIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.CreateNewFolder, "New group")
}
