/*
 * Maps a bookmarked question to a composable showing its subTitle as a caption. The caller chooses
 * the alpha, as GroupDetailContent does.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion

val GroupEntityTitleContent = { group: BookmarkedQuestion ->
    @Composable {
        Text(
            text = group.subTitle,
            style = MaterialTheme.typography.caption
        )
    }
}
