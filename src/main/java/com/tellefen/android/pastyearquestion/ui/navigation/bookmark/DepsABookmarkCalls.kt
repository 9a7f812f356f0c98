package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches the decompiled group deletion (a suspend body taking its scope) in this scope. */
fun CoroutineScope.launch(block: DeleteGroupSuspendLambda): Job = launch { block(this) }

/** The group list reload under the name the deletion calls it: a forced reload reloads from the server. */
fun BookmarkGroupsFragment.GroupsViewModel.refresh(force: Boolean) = loadGroups(force)

/** The group's view model itself, as the decompiled list reads it through its lazy delegate. */
val BookmarkGroupsFragment.SingleGroupFragment.SingleGroupViewModel.value: BookmarkGroupsFragment.SingleGroupFragment.SingleGroupViewModel
    get() = this

/** The group's bookmarked questions (paged), held lazily as the decompiled list reads them. */
val BookmarkGroupsFragment.SingleGroupFragment.SingleGroupViewModel.stateHolder
    get() = lazyOf(questions)

/**
 * LazyColumn whose content is the decompiled kind-switch list builder (LoginSignupLambda, which
 * takes the LazyListScope as an untyped argument).
 */
@androidx.compose.runtime.Composable
fun LazyColumn(
    modifier: androidx.compose.ui.Modifier,
    state: androidx.compose.foundation.lazy.LazyListState,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
    content: com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupLambda,
) = androidx.compose.foundation.lazy.LazyColumn(
    modifier = modifier,
    state = state,
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
) { content(this) }
