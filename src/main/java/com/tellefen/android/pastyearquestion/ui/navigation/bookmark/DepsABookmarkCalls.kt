package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches the decompiled group deletion (a suspend body taking its scope) in this scope. */
fun CoroutineScope.launch(block: DeleteGroupSuspendLambda): Job = launch { block(this) }

/** The group list reload under the name the deletion calls it: a forced reload reloads from the server. */
fun BookmarkGroupsFragment.GroupsViewModel.refresh(force: Boolean) = loadGroups(force)
