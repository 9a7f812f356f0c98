package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import icons.AddIcons

// The pieces [BookmarkGroupListContent] (the bookmark sheet's list) calls.

/** A bookmark group's key in the sheet's list: its id. */
val PastYearQuestionBookmarkGroup.id: String get() = groupId

/** Whether [question] is one of [group]'s bookmarked questions. */
fun PastQuestionService.Companion.isQuestionInBookmarkGroup(
    question: PastYearQuestion,
    group: PastYearQuestionBookmarkGroup,
): Boolean = question.questionId in group.ids

/** The title above the sheet's groups. */
@Composable
fun BookmarkGroupHeader(modifier: Modifier) {
    Text(text = "Save to a bookmark group", modifier = modifier, style = MaterialTheme.typography.h6)
}

/** One row of the sheet: [title], and [actionIcon] at its end; a tap runs [onAction]. */
@Composable
fun AppDialogTextItem(
    title: String,
    modifier: Modifier,
    onAction: () -> Unit,
    actionIcon: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.clickable(onClick = onAction).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = title, modifier = Modifier.weight(1f))
        actionIcon()
    }
}

/** The row after the groups that opens the sheet for a new group. */
@Composable
fun AddQuestionToBookmarkGroupDialog.AddChapterHeader() {
    AppDialogTextItem(
        title = "New group",
        modifier = Modifier.fillMaxWidth().padding(all = 16.dp),
        onAction = { NewBookmarkGroupDialog().show(childFragmentManager, "new_group") },
        actionIcon = { Icon(painter = AddIcons.add(), contentDescription = "New group", tint = colorResource(R.color.primary)) },
    )
}

/** The line closing the sheet's list. */
@Composable
fun ItemSeparator() {
    Divider()
}
