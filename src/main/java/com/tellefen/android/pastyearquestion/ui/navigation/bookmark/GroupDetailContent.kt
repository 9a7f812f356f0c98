/*
 * Builds the card body for one bookmarked question. It has a column with the title and subtitle
 * beside an overflow button, the excerpt below, and a full-width Open button. The function returns
 * a composable lambda instead of emitting UI, so the caller must invoke the result inside a
 * composition. Tapping the overflow button only sets dialogVisible to true, and whoever owns that
 * state decides what appears. Open hands the whole question to fragment.openQuestion.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment.SingleGroupFragment

fun GroupDetailContent(
    fragment: SingleGroupFragment,
    group: BookmarkedQuestion,
    dialogVisible: MutableState<Boolean>
) = @Composable {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        Row(modifier = Modifier.fillMaxWidth()) {

            // weight(1f) gives this column all the width left over after the icon button. Long
            // titles then wrap instead of pushing the button off the row.
            Column(
                modifier = Modifier.weight(1f, fill = true),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(text = group.title)
                // The subTitle line is drawn at high alpha and the excerpt below at medium alpha,
                // so the subtitle reads stronger than the excerpt.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    content = GroupEntityTitleContent(group)
                )
            }
            IconButton(onClick = { dialogVisible.value = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
        }

        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium,
            content = GroupEntitySubtitleContent(group)
        )

        Button(
            onClick = { fragment.openQuestion(group) },
            modifier = Modifier.fillMaxWidth(),
            shape = CircleShape
        ) {
            Text("Open")
        }
    }
}
