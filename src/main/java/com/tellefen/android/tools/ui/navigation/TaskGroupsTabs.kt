package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The task groups bar's back arrow: leaves the screen. */
@Composable
internal fun arrowBackLeftToolTab(fragment: TaskGroupsFragment) {
    IconButton(onClick = { NavHostFragment.findNavController(fragment).navigateUp() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }
}

/**
 * The tab row's tabs, one per page; a tab turns the pager to its page. The selected tab shows
 * [titleState] (the open group's title), the others their page number.
 */
@Composable
internal fun PagerState.toolTab(scope: CoroutineScope, titleState: MutableState<String>) {
    for (page in 0 until pageCount) {
        Tab(
            selected = currentPage == page,
            onClick = { scope.launch { animateScrollToPage(page) } },
            text = { Text(if (currentPage == page) titleState.value else "${page + 1}") },
        )
    }
}

/** The task groups bar's title. */
internal val TasksTitleContent: @Composable () -> Unit = { Text("Tasks") }

/** The task groups bar's new-group action icon. */
internal val NewGroupIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.CreateNewFolder, "New group")
}
