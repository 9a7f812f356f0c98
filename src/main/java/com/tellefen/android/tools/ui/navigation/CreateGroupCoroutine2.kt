/*
 * Creates a task group with the given name through the tasks service, then reloads the group list.
 */
package com.tellefen.android.tools.ui.navigation

import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.tools.TasksService

internal suspend fun createGroupCoroutine2(
    string: String,
    taskGroupsViewModel: TaskGroupsFragment.ViewModel
): Any? {
    TasksService.instance.createGroup(
        string
    )
    // Runs only after createGroup returns; the result of launchLoad is passed back unchanged.
    return taskGroupsViewModel.groups.launchLoad(
        taskGroupsViewModel.viewModelScope,
    )
}
