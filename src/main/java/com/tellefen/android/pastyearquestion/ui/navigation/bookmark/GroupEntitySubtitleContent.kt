/*
 * Maps a bookmarked question to a composable showing its excerpt as a caption with 22sp line
 * height. The content alpha is left to the caller.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion

val GroupEntitySubtitleContent = { group: BookmarkedQuestion ->
    @Composable {
        Text(
            text = group.excerpt,
            lineHeight = 22.sp,
            style = MaterialTheme.typography.caption
        )
    }
}
