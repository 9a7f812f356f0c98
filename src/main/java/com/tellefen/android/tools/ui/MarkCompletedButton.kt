/*
 * Draws a text label with a 1.5dp rounded outline in the current content colour, and turns the
 * whole outlined area into a click target whose handler is built from the given completion state.
 */
package com.tellefen.android.tools.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterClickAction
import composehelpers.H
import composehelpers.l

/** Outlined "Mark as Completed" label that runs the completion action when clicked. */
@Composable
internal fun MarkCompletedButton(completedState: l0_2) {
    // Modifier order matters here: the first padding is outer spacing, and clipping after the
    // border keeps the click ripple inside the rounded corners. The last padding sits inside the
    // clickable area, so taps on the inner margin still count, and the handler is remembered per
    // completedState.
    Text(
        text = "Mark as Completed",
        modifier = Modifier
            .padding(start = 8.dp)
            .border(
                width = 1.5.dp,
                color = LocalContentColor.current,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = remember(completedState) { ChapterClickAction(17, completedState) })
            .padding(horizontal = 8.dp, vertical = 4.dp),
        fontWeight = FontWeight.H,
        style = MaterialTheme.typography.l
    )
}
