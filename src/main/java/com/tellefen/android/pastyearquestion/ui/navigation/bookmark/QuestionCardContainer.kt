/*
 * Draws a card for moving a bookmarked question into a different bookmark group. It collects the
 * parent view model's groups as Compose state and lists every group except the one holding the
 * question. Picking a group clears the shared flag that shows this card, then sends the move
 * through PracticeSessionRemoteSync.saveSession. On success it raises that group's count and
 * refreshes the paged bookmark list, and on a ServiceException it shows a toast. Cancel only
 * clears the flag.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.impl.PracticeSessionRemoteSync
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util.applyHorizontalPadding

@Composable
fun QuestionCardContainer(
    fragment: BookmarkGroupsFragment.SingleGroupFragment,
    question: BookmarkedQuestion,
    flow: LazyPagingItems<BookmarkedQuestion>,
    showMoveDialogState: MutableState<Boolean>
) {
    Card(
        modifier = Modifier.fillMaxWidth(1f),
        elevation = 2.dp,
        content = {
            Column(
                Modifier.fillMaxWidth(1f).padding(16.dp),
                Arrangement.spacedBy(8.dp),
                Alignment.Start
            ) {
                Text(stringResource(R.string.move_to_group), style = MaterialTheme.typography.h6)
                // collectAsState recomposes the card whenever the groups flow emits, so the list
                // follows changes to the groups; a null data value is treated as an empty list.
                val groupsState = fragment.parentViewModel.groups.stateFlow.collectAsState()
                LazyColumn(modifier = Modifier.fillMaxWidth(1f).applyHorizontalPadding()) {
                    // Every group except the one the question is already in
                    val groups = (groupsState.value.data ?: emptyList())
                        .filter { group -> group.groupId != question.groupId }
                    // Keys come from groupId, so ids must be unique among the listed groups,
                    // because LazyColumn rejects duplicate keys.
                    items(groups, key = { group -> group.groupId }) { group ->
                        DropdownMenuItem(
                            onClick = {
                                showMoveDialogState.value = false
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    // The flag is cleared before this coroutine starts, so the
                                    // card closes without waiting for the request. The coroutine
                                    // runs in the view lifecycle scope and is cancelled when the
                                    // fragment's view is destroyed.
                                    try {
                                        // The arguments are the question id, its current group and
                                        // the target group, in that order.
                                        PracticeSessionRemoteSync.saveSession(
                                            question.questionId,
                                            question.groupId,
                                            group.groupId
                                        )
                                        // This runs only if saveSession returns without throwing,
                                        // so a group showing 3 becomes 4 only after a successful
                                        // move.
                                        group.count = group.count + 1
                                        // Reloads the paged bookmarks so the list reflects the
                                        // move.
                                        flow.refresh()
                                    } catch (exception: ServiceException) {
                                        // The toast is shown only while the coroutine is still
                                        // active. Only ServiceException is caught here, so other
                                        // exceptions propagate.
                                        if (isActive) {
                                            // When the exception has no message, the generic
                                            // error_occurred string is shown instead.
                                            Toast.makeText(
                                                fragment.requireContext(),
                                                exception.message
                                                    ?: fragment.requireContext().getString(R.string.error_occurred),
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                }
                            }
                        ) {
                            Text(group.title)
                        }
                    }
                }
                Row(Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.End) {
                    // Cancel only hides the card and sends no request.
                    TextButton(onClick = { showMoveDialogState.value = false }) {
                        Text(stringResource(R.string.cancel))
                    }
                }
            }
        }
    )
}
