/*
 * Builds the action menu for one bookmarked question and returns it as a composable lambda the
 * caller must invoke. Remove hands off to MultiActionCallback, which closes this menu and asks for
 * confirmation before deleting. Delete group closes the menu and raises deleteRequested, leaving
 * the deletion to whoever observes that flag. Close only hides the menu. Groups arrive as State,
 * so the Delete group entry is re-evaluated whenever the list changes.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import com.tellefen.android.core.ServiceException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment.SingleGroupFragment

fun GroupListContent(
    fragment: SingleGroupFragment,
    pagingItems: LazyPagingItems<*>,
    group: BookmarkedQuestion,
    dialogVisible: MutableState<Boolean>,
    groupsState: State<UiState<List<PastYearQuestionBookmarkGroup>, ServiceException>>,
    deleteRequested: MutableState<Boolean>
) = @Composable {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // MultiActionCallback runs during composition only to build the click handler. Nothing
        // happens until the item is tapped.
        DropdownMenuItem(onClick = MultiActionCallback(fragment, pagingItems, group, dialogVisible)) {
            Text("Remove")
        }

        // Shown only while some group other than this question's own exists
        val canDeleteGroup = groupsState.value.data.orEmpty()
            .any { it.groupId != group.groupId }


        // While data is null, orEmpty gives an empty list, so the entry stays hidden until groups
        // load. If the only loaded group has this question's groupId, any() is false and the entry
        // stays hidden too.
        if (canDeleteGroup) {
            // The menu is hidden and the request flag set in the same click. Deleting the group is
            // left to the observer of deleteRequested.
            DropdownMenuItem(onClick = {
                dialogVisible.value = false
                deleteRequested.value = true
            }) {
                Text("Delete group")
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = { dialogVisible.value = false }) {
                Text("Close")
            }
        }
    }
}
