/*
 * Wraps the bookmark action menu in an elevated, full-width card and feeds it the parent view
 * model's groups as Compose state. It returns a composable lambda like the other builders.
 * collectAsState stays subscribed while that lambda is in composition, so each new groups value
 * recomposes the menu.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment.SingleGroupFragment

fun GroupScreenContent(
    fragment: SingleGroupFragment,
    pagingItems: LazyPagingItems<*>,
    group: BookmarkedQuestion,

    dialogVisible: MutableState<Boolean>,
    deleteRequested: MutableState<Boolean>
) = @Composable {


    val state = fragment.parentViewModel.groups.stateFlow.collectAsState()

    Card(
        modifier = Modifier.fillMaxWidth(1.0f),
        elevation = 2.dp
    ) {
        // GroupListContent returns a lambda, so the trailing () is what actually emits the menu
        // inside the card.
        GroupListContent(
            fragment,
            pagingItems,
            group,
            dialogVisible,
            state,
            deleteRequested
        )()
    }

}
