/*
 * Fills the lazy list of the add-to-bookmark-group dialog. The chapter card comes first, but only
 * when a question is present and the flag allows it. Next comes either a header followed by one
 * toggleable row per group, or a "no groups" message. The add-chapter header and a separator
 * always close the list. Each row works out its own membership through the app object and passes
 * an AddOrRemoveQuestionAction as its action.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastYearQuestionApp
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.dialogs.AddQuestionToBookmarkGroupDialog.BookmarkViewModel
import icons.AddIcons
import icons.CheckIcons
import composehelpers.name

/**
 * groupsState is read while the list content is built, so the rows reflect the data held in
 * UiState at that moment.
 */
class BookmarkGroupListContent(
    private val question: PastYearQuestion?,
    private val showChapterCard: Boolean,
    private val dialog: AddQuestionToBookmarkGroupDialog,
    private val groupsState: State<UiState<BookmarkViewModel.Data, *>>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val _this = dialog
        // Both conditions are needed: without a question, or with showChapterCard false, the card
        // is left out.
        if (question != null && showChapterCard) {
            scope.item {
                _this.ChapterBookmarkGroupCard(
                    question = question,
                )
            }
        }
        // Null data, a null group list and an empty group list all fall through to the "No
        // Bookmark Group found." branch.
        if (!groupsState.value.data?.groups.isNullOrEmpty()) {
            scope.item {
                BookmarkGroupHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 16.dp),
                )
            }
            // Rows are keyed by group id, so ids must be unique within the list, because the lazy
            // list rejects duplicate keys.
            scope.items(
                items = groupsState.value.data?.groups ?: emptyList(),
                key = { it.id },
            ) { group ->
                with(_this) {
                    // With a null question inGroup stays false and the membership lookup is never
                    // called.
                    val inGroup = question != null && PastYearQuestionApp.isQuestionInBookmarkGroup(
                        question,
                        group,
                    )
                    // The action is built for every row, even when the question is null. The icon,
                    // however, only appears when a question exists.
                    AppDialogTextItem(
                        title = group.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = 16.dp),
                        onAction = AddOrRemoveQuestionAction(_this, group, question),
                        actionIcon = {
                            if (question != null) {
                                // Same choice as AddOrRemoveQuestionLabel: check and "Remove
                                // Question" when inGroup, plus and "Add Question" otherwise.
                                Icon(
                                    painter = if (inGroup) {
                                        CheckIcons.check()
                                    } else {
                                        AddIcons.add()
                                    },
                                    contentDescription = if (inGroup) {
                                        "Remove Question"
                                    } else {
                                        "Add Question"
                                    },
                                    tint = colorResource(R.color.primary),
                                )
                            }
                        },
                    )
                }
            }
        } else {
            // This branch also covers states where data has not arrived yet, since missing data
            // counts as no groups.
            scope.item {
                Text(
                    text = "No Bookmark Group found.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 16.dp),
                )
            }
        }
        // These two items are added after either branch, so they always end the list.
        scope.item {
            _this.AddChapterHeader()
        }
        scope.item {
            ItemSeparator()
        }
    }
}
